/*
 * Retry button of the failed-purchase dialog: it checks whether the user's cash covers the story
 * price, then passes that result, two false flags and the payment-operator flag to setReadOptions.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;

final class RetryPurchaseClickListener implements DialogInterface.OnClickListener{
	
	private PurchaseSmsReceiver owner;

	RetryPurchaseClickListener(PurchaseSmsReceiver r){
		owner = r;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Stays false if either value is missing, null or not an integer; e.g. price "5000" and
		// cash "3000" give false, and cash "5000" gives true.
		boolean isCashEnough = false;
		try {
			isCashEnough = Integer.parseInt(StoryActivity.getStory(owner.activity).getPrice())
					 <= Integer.parseInt(Ngomik.currentUser.getCash());
		} catch (Exception e) {

		}
		owner.activity.setReadOptions(
				    isCashEnough,
				    false,
				    false,
				    StoryActivity.isIndosatPayment
				  );
	}
	
}
