/*
 * Positive-button handler for the points dialog. It passes the fragment's usePoints as the first
 * read-option flag, with the rest false, and ignores any exception.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmBuyPointsListener implements DialogInterface.OnClickListener {
	
	private BuyPointsClickListener parent;

	ConfirmBuyPointsListener(final BuyPointsClickListener parent) {
		this.parent = parent;
	}

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        try {
        	parent.fragment.commandListener.setReadOptions(parent.fragment.usePoints, false, false, false);
        } catch (Exception e) { }
	}

}
