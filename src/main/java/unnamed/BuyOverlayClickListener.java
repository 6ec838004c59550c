/*
 * Installed by PurchaseCallback.onStart as the loader overlay's click listener; setting a click
 * listener makes the overlay take taps meant for the views beneath it.
 */
package unnamed;

import android.view.View;

final class BuyOverlayClickListener implements View.OnClickListener{

	BuyOverlayClickListener(PurchaseCallback m){
		
	}
	
	@Override
	public void onClick(View arg0) {
		
	}
	
}
