package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.pelrilio.activity.StoryActivity;

/**
 * Negative button of the failed-purchase dialog shown by PurchaseSmsReceiver: it sets the loader
 * overlay back to transparent, hides it, and reports the purchase as failed to the activity's
 * purchase status listener.
 */
final class CancelPurchaseClickListener implements DialogInterface.OnClickListener{
	
	private PurchaseSmsReceiver owner;

	CancelPurchaseClickListener(PurchaseSmsReceiver r){
		owner = r;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
		StoryActivity.getLoaderWrapper(owner.activity).setBackgroundColor(owner.activity.getResources().getColor(android.R.color.transparent));
		StoryActivity.getLoaderWrapper(owner.activity).setVisibility(View.GONE);
		StoryActivity.getPurchaseStatusListener(owner.activity).onPurchaseFailed();
		
	}
	
}
