/*
 * Broadcast receiver for the SMS delivery report. RESULT_OK shows a delivered toast and leaves the
 * purchase overlay up. Any other result clears and hides the overlay and reports the purchase as
 * failed, with a not-delivered toast only for RESULT_CANCELED.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;

public final class SmsDeliveryReceiver extends BroadcastReceiver {
	
	private StoryActivity activity;

	public SmsDeliveryReceiver(StoryActivity a){
		super();
		activity = a;
	}
	
	@Override
	public void onReceive(Context arg0, Intent arg1) {
        boolean stopLoading = false;
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			stopLoading = true;
			Toast.makeText(activity.getBaseContext(), 
					activity.getString(R.string.sms_delivered),
					Toast.LENGTH_SHORT).show();  
			break;
		case Activity.RESULT_CANCELED:
			Toast.makeText(activity.getBaseContext(),
					activity.getString(R.string.sms_not_delivered), 
					Toast.LENGTH_SHORT).show();
		}
		
		// Only a delivered message keeps the overlay. Exceptions from a missing view or listener
		// are swallowed.
		if(!stopLoading){
			try{
				StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
				StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
				StoryActivity.getPurchaseStatusListener(activity).onPurchaseFailed();
			}catch(Exception e){
				
			}
		}
	}
	
}
