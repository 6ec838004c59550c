/*
 * Negative-button handler for the points confirmation. It keeps no state and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelBuyPointsListener implements DialogInterface.OnClickListener {
	
	CancelBuyPointsListener(final BuyPointsClickListener parent) { }

    @Override
	public final void onClick(DialogInterface dialog, int which) { }

}
