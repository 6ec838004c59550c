/*
 * Handles the Cancel button of the sign-out dialog, and does nothing, so the session stays active.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelSignOutListener implements DialogInterface.OnClickListener
{
    CancelSignOutListener(EndSessionListener endSessionListener) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
