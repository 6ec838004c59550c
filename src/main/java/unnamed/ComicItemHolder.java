package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one ComicListAdapter row. Views missing from the row layout stay null.
 */
final class ComicItemHolder {
	public ImageView cover;
	public TextView title;
	public TextView subtitle;
	public TextView subtitle2;
	public TextView subtitle3;
	public TextView hereMarker;
	public TextView statusText;
	public TextView premiumBadge;
}
