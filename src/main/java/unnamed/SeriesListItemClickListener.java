/*
 * Opens StorylineActivity for a tapped grid item and passes the whole Storyline at that adapter
 * position as an extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Storyline;

final class SeriesListItemClickListener  implements AdapterView.OnItemClickListener
{

    private ComicSeriesListFragment fragment;

    SeriesListItemClickListener(ComicSeriesListFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Starts the StorylineActivity activity for the clicked item.
     */
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
    {
        Storyline dataItem = fragment.adapter.getItem(pos);
        Intent intent = new Intent(fragment.context, StorylineActivity.class);
        // Putting the object itself into the intent requires Storyline to be Serializable or
        // Parcelable.
        intent.putExtra("series_data", dataItem);
        fragment.startActivity(intent);
    }
}
