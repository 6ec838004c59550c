/*
 * Negative-button handler for the SMS confirmation. It ignores its parent and performs no action.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelBuySmsIndosatListener implements DialogInterface.OnClickListener {

    CancelBuySmsIndosatListener(final BuySmsIndosatClickListener parent) { }

    @Override
    public final void onClick(DialogInterface dialog, int which) { }
}
