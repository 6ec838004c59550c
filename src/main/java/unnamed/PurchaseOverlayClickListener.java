/*
 * Overlay click listener set by PurchaseCodeDialogListener; its click handler takes no action, so
 * taps on the overlay are absorbed.
 */
package unnamed;

import android.view.View;

final class PurchaseOverlayClickListener implements View.OnClickListener{

	PurchaseOverlayClickListener(PurchaseCodeDialogListener m){
		
	}
	
	@Override
	public void onClick(View arg0) {
		
	}
	
}
