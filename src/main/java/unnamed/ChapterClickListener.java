/*
 * Opens the story for a tapped row of the chapter list. The tapped position is shifted by one to
 * skip the list's header row. The matching Story is then taken from the owner's adapter and passed
 * to StoryActivity under "storyline_data".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.model.Story;

final class ChapterClickListener implements AdapterView.OnItemClickListener {
    private StorylineChapterFragment fragment;

    ChapterClickListener(StorylineChapterFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // The header sits at list position 0, so row i maps to adapter item i - 1; tapping
        // position 3 opens item 2. Position 0 falls back to item 0.
        int position = 0;
        if (i > 0) {
            position = i - 1;
        }

        Story story = fragment.adapter.getItem(position);
        Intent intent = new Intent(fragment.context, StoryActivity.class);
        intent.putExtra("storyline_data", story);
        fragment.startActivity(intent);
    }
}
