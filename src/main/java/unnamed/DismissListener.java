/*
 * Handler for "Delete Later" in the premium-mismatch dialog; it does nothing, so the story file
 * stays where it is.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    DismissListener(StoryReadCallbackImpl owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
