/*
 * SMS receiver for a purchase. It reports the expected sender as one of two numbers, chosen by
 * StoryActivity's payment-operator flag, and the expected keyword as the current returnCode. When
 * the keyword is found it sends the unlock request. When it is missing it shows a retry-or-cancel
 * dialog, handled by RetryPurchaseClickListener and CancelPurchaseClickListener.
 */
package unnamed;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.broadcastreceiver.SmsReceiver;

public final class PurchaseSmsReceiver extends SmsReceiver{

	/**
	 * Package-visible so the two dialog listeners can reach the activity.
	 */
	final StoryActivity activity;
	
	public PurchaseSmsReceiver(StoryActivity a) {
		super();
		activity = a;
	}
	
	@Override
	public String getExpectedSender() {
		if(StoryActivity.isIndosatPayment)
			return StoryActivity.indosatSmsNumber;
		else
			return StoryActivity.defaultSmsNumber;
	}

	@Override
	public String getExpectedKeyword() {
		return StoryActivity.returnCode;
	}

	@Override
	public void onKeywordFound() {
		StoryActivity.requestUnlock(activity, 0);
	}

	@Override
	public void onKeywordMissing() {
		String title = "Pembelian Komik";
		String message = "Pembelian komik gagal !";
		String positiveLabel = "Coba Lagi";
		String negativeLabel = "Batalkan";
		activity.showConfirmDialog(title, message, positiveLabel, negativeLabel, 
		new RetryPurchaseClickListener(this), 
		new CancelPurchaseClickListener(this));
	}

}
