/*
 * Long press chooses a delete flow by what the entry is. A folder asks to delete the whole
 * collection, a name ending in .ngs asks to delete that story, and one ending in .ngsdownload only
 * reports that its download is running. The deleting itself happens in the dialog listeners, which
 * read the fragment field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

// long-click listener for full grid item ..
// deletes specified story
final class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final OfflineListFragment fragment;

    GridItemLongClickListener(OfflineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        String pathName = ((PathParts) this.fragment.adapter.getItem(position)).fileName;
        if (StoryFileUtil.isDirectory(this.fragment.currentDirectory + pathName)) {
            this.fragment.showConfirmDialog("Story Collection",
                    "Do you want to delete this storyline and all its stories ?",
                    "Yes", "No",
                    new DeleteCollectionConfirmListener(this, pathName),
                    new CancelDialogListener(this));
        } else if (pathName.endsWith(".ngs")) {
            this.fragment.showConfirmDialog("Story Collection", "Do you want to delete this story ?",
                    "Yes", "No",
                    new DeleteStoryConfirmListener(this, pathName),
                    new DismissDialogListener(this));
        } else if (pathName.endsWith(".ngsdownload")) {
            // The suffix is removed for display, e.g. "Saga.ngsdownload" is shown as "Saga".
            this.fragment.showMessage("Story Collection", "Story \"" + pathName.replace(".ngsdownload", "") + "\" downloading still in progress !");
        }

        // Returning true consumes the press, so no ordinary click follows, even for names that
        // match none of the cases.
        return true;
    }
}
