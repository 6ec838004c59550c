/*
 * Handler for "No" in the collection-delete dialog; it does nothing, so the dialog closes and
 * nothing is deleted.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(GridItemLongClickListener owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
