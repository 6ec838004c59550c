/*
 * Broadcast receiver for the SMS send result. RESULT_OK shows a sent toast and keeps the purchase
 * overlay. Each of the four listed SmsManager error codes shows a toast made of the common failure
 * prefix plus its own reason. Every result other than RESULT_OK, including codes not listed, then
 * clears and hides the overlay and reports the purchase as failed.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;

public final class SmsSendReceiver extends BroadcastReceiver {
	
	private StoryActivity activity;

	public SmsSendReceiver(StoryActivity a){
		super();
		activity = a;
	}
	
	@Override  
	public void onReceive(Context arg0, Intent arg1) {  
		boolean stopLoading = false;
		// Built once before the switch; e.g. a failure string "Failed" becomes "Failed. ", and the
		// reason text is appended after it.
		String errorMsg = activity.getString(R.string.sms_sending_failure) + ". ";
		switch (getResultCode()) {
		case Activity.RESULT_OK: 
			stopLoading = true;
			Toast.makeText(activity.getBaseContext(), 
				activity.getString(R.string.sms_sent),
					Toast.LENGTH_SHORT).show();  
			break;  
		case SmsManager.RESULT_ERROR_GENERIC_FAILURE:  
			stopLoading = false;
			Toast.makeText(activity.getBaseContext(), errorMsg + activity.getString(R.string.sms_error_generic_failure),
					Toast.LENGTH_SHORT).show();  
			break;  
		case SmsManager.RESULT_ERROR_RADIO_OFF:  
			stopLoading = false;
			Toast.makeText(activity.getBaseContext(), errorMsg + activity.getString(R.string.sms_error_radio_off),
					Toast.LENGTH_SHORT).show();  
			break;
		case SmsManager.RESULT_ERROR_NULL_PDU:
			stopLoading = false;
			Toast.makeText(activity.getBaseContext(), errorMsg + activity.getString(R.string.sms_error_null_pdu),
					Toast.LENGTH_SHORT).show();  
			break;
		case SmsManager.RESULT_ERROR_NO_SERVICE:
			stopLoading = false;
			Toast.makeText(activity.getBaseContext(), errorMsg + activity.getString(R.string.sms_error_no_service),
					Toast.LENGTH_SHORT).show();
			break;
		}
		
		// Exceptions from a missing view or listener are swallowed, so these steps cannot throw
		// out of the receiver.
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
