package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Storyline;

/**
 * A standard implementation of the Item Click handler which do something when a comic
 * item on the list is clicked.
 *
 */
final class StorylineItemClickListener implements AdapterView.OnItemClickListener {
    private StorylineListFragment fragment;

    /** Create event listener object for on item click on the list item. */
    StorylineItemClickListener(StorylineListFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onItemClick(
            final AdapterView<?> adapterView,
            final View view,
            final int position,
            final long id) {
        // The click position indexes the adapter directly, with no header offset.
        Storyline series = fragment.adapter.getItem(position);
        Intent intent = new Intent(fragment.context, StorylineActivity.class);
        // The storyline travels under "series_data", the key StorylineChapterFragment also reads.
        intent.putExtra("series_data", series);
        fragment.startActivity(intent);
    }
}
