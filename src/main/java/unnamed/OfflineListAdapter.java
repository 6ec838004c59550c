/*
 * Fills each grid cell from one PathParts entry. The cover is decoded from series.png under the
 * entry's path only when isAbsolute is set, which buildEntries does for directories and the back
 * holder; otherwise the logo is shown. For .ngsdownload files, the subtitle shows progress read
 * from the shared Ngomik.sessionCache, keyed by the full path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.app.Ngomik;

/**
 * Grid items of OfflineListFragment: storyline folders (cover from their series.png) and story
 * files (.ngs, or .ngsdownload with its download progress).
 */
public final class OfflineListAdapter extends ArrayAdapter<PathParts> {

    public OfflineListAdapter(Context context, String currentDirectory) {
        super(context, R.layout.list_item_comic_series);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_comic_series, parent, false);
        PathParts item = this.getItem(position);
        String path = item.directory + item.fileName;

        // decodeFile gives null for a missing or unreadable image, which then falls back to the
        // logo.
        Bitmap cover = item.isAbsolute ? BitmapFactory.decodeFile(path + "/series.png") : null;
        ImageView coverView = (ImageView) view.findViewById(R.id.comic_cover);
        if (cover != null) {
            coverView.setImageBitmap(cover);
        } else {
            coverView.setImageResource(R.drawable.ic_logo);
        }
        ((TextView) view.findViewById(R.id.comic_title)).setText(item.fileName.replace(".ngsdownload", "").replace(".ngs", ""));

        // An empty status clears any text left on a recycled cell.
        String status = "";
        if (StoryFileUtil.isNgsDownloadFile(path)) {
            DownloadProgress progress = (DownloadProgress) Ngomik.sessionCache.get(path);
            // No cache entry for the path is shown as a stopped download; progress 40 shows
            // "Downloading 40%".
            status = progress != null ? "Downloading " + progress.progress + "%" : "Download stopped";
        }
        ((TextView) view.findViewById(R.id.comic_subtitle)).setText(status);
        return view;
    }
}
