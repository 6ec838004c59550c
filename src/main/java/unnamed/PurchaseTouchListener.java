/*
 * Touch listener for the purchase scroll view. Each touch asks the series host to show its header,
 * and the listener returns false so scrolling still receives the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class PurchaseTouchListener implements View.OnTouchListener {
	
	private ComicPurchaseFragment fragment;

	PurchaseTouchListener(ComicPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
        try {
        	if (fragment.touchListener != null) {
                fragment.touchListener.setHeaderVisible(true);
        	}
        } catch (Exception ex) { }
		return false;
	}

}
