/*
 * Opens StorylineActivity with the tapped storyline passed as the series_data extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Storyline;

final class SeriesItemClickListener implements OnItemClickListener
{
	private AuthorDetailFragment fragment;
	
	SeriesItemClickListener(AuthorDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The header view takes list position 0, so position 3 maps to adapter item 2, and
		// position 0 is clamped to item 0.
		position = position <= 0 ? 0 : position - 1;
		Storyline item = this.fragment.seriesAdapter.getItem(position);

		Intent intent = new Intent(this.fragment.context, StorylineActivity.class);
		intent.putExtra("series_data", item);
		this.fragment.startActivity(intent);
	}
}
