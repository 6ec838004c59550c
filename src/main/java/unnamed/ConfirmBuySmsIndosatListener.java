/*
 * Positive-button handler for the SMS dialog. It calls the host's setReadOptions with only the
 * fourth flag set and ignores any exception.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmBuySmsIndosatListener implements DialogInterface.OnClickListener {
	
	private BuySmsIndosatClickListener parent;

	ConfirmBuySmsIndosatListener(final BuySmsIndosatClickListener parent) {
		this.parent = parent;
	}

    @Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			parent.fragment.commandListener.setReadOptions(false, false, false, true);
        } catch (Exception e) { }
	}

}
