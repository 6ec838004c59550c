package unnamed;

/**
 * The purchase tab, told by the purchase callbacks how the purchase goes.
 */
public interface PurchaseView {

	void onPurchaseStarted();

	void onPurchaseFinished();

	void onPurchaseFailed();

	/** The points do not cover the price: pay by SMS instead. */
	void showSmsPayment();

	void disableButtons();

	void enableButtons();
}
