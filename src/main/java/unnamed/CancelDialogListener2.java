package unnamed;

import android.content.DialogInterface;

/**
 * No-op. The AlertDialog dismisses itself when a button is clicked.
 */
final class CancelDialogListener2 implements DialogInterface.OnClickListener
{
    CancelDialogListener2(EndSessionListener endSessionListener) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
