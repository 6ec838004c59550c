/*
 * Handles "Yes" in the single-story delete dialog. The path is built from currentDirectory when
 * the button is tapped, not when the dialog opened, then joined to the stored name.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteStoryConfirmListener implements DialogInterface.OnClickListener {
    private GridItemLongClickListener owner;
    private String fileName;

    DeleteStoryConfirmListener(GridItemLongClickListener owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.fragment.deleteFile(owner.fragment.currentDirectory + fileName);
    }
}
