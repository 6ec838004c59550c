/*
 * Opens the tapped grid entry: a file goes to readStory, while a folder becomes the new listing
 * and its name becomes the header title.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

// click listener for full grid item
final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private OfflineListFragment fragment;

    GridItemClickListener(OfflineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the entry's fileName is used, and it is joined to currentDirectory to form the full
        // path.
        String pathName = ((PathParts) this.fragment.adapter.getItem(position)).fileName;
        if (!StoryFileUtil.isDirectory(this.fragment.currentDirectory + pathName)) {
            this.fragment.readStory(this.fragment.currentDirectory + pathName);
        } else {
            if (this.fragment.currentTitle != null) {
                this.fragment.currentTitle.setText(pathName);
            }

            // The trailing "/" keeps later joins valid, e.g. "/x/" + "Saga" + "/" gives
            // "/x/Saga/", which listFiles makes the new currentDirectory.
            this.fragment.loadDirectory(this.fragment.currentDirectory + pathName + "/");
        }
    }
}
