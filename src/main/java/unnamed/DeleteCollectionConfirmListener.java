/*
 * Handles "Yes" in the collection-delete dialog opened by a long press on a folder.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCollectionConfirmListener implements DialogInterface.OnClickListener {
    private GridItemLongClickListener owner;
    private String fileName;

    DeleteCollectionConfirmListener(GridItemLongClickListener owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The trailing "/" is needed because deleteDirectory appends each listed name straight to
        // this path, e.g. "/x/" + "Saga" + "/" + "ep1.ngs".
        owner.fragment.deleteDirectory(owner.fragment.currentDirectory + fileName + "/");
    }
}
