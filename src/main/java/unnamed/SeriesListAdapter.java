package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.model.Storyline;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Storyline rows (list_item_comic_series, list_item_series_small): cover, title, "by author" and
 * the chapter count. The last three constructor arguments are accepted as the callers pass them
 * and are not used.
 */
public final class SeriesListAdapter extends ArrayAdapter<Storyline> {
	private LayoutInflater inflater;
	private int layoutRes;

	public SeriesListAdapter(Context context, int resourceId, String query, boolean useCache, int highlight) {
		super(context, resourceId);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutRes = resourceId;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ComicItemHolder holder;
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(layoutRes, parent, false);
			holder = new ComicItemHolder();
			holder.cover = (ImageView) rowView.findViewById(R.id.comic_cover);
			holder.title = (TextView) rowView.findViewById(R.id.comic_title);
			holder.subtitle = (TextView) rowView.findViewById(R.id.comic_author);
			holder.subtitle2 = (TextView) rowView.findViewById(R.id.comic_subtitle);
			rowView.setTag(holder);
		} else {
			holder = (ComicItemHolder) rowView.getTag();
		}

		Storyline storyline = getItem(position);
		holder.title.setText(storyline.getTitle());
		holder.subtitle.setText(String.format(getContext().getString(R.string.storyline_author), storyline.getAuthorName()));
		holder.subtitle2.setText(storyline.getStoryCount() + " " + getContext().getString(R.string.storyline_part));
		// A recycled row drops the previous row's cover before the new one loads.
		ImageLoader.getInstance().cancelDisplayTask(holder.cover);
		holder.cover.setImageResource(R.drawable.shape_color_1);
		ImageLoader.getInstance().displayImage(storyline.getCover(), holder.cover);
		return rowView;
	}
}
