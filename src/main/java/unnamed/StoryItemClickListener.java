/*
 * Opens the tapped story in a new StoryActivity and finishes the current activity. It does nothing
 * when the tapped entry is the story the fragment already shows.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.model.Story;

final class StoryItemClickListener implements AdapterView.OnItemClickListener {

    private StoryListFragment fragment;

    StoryItemClickListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View
            view, int position, long id) {
        Story chapter = fragment.adapter.getItem(position);
        // With no current story every tap navigates; with one, tapping an entry with the same id
        // does nothing.
        if (fragment.story != null) {
            // Check if the story is different
            if (!fragment.story.getId().equals(chapter.getId())) {
                Intent intent = new Intent(fragment.context, StoryActivity.class);
                // The tapped story travels as an extra under "storyline_data". Finishing
                // afterwards leaves the new screen in place of this one.
                intent.putExtra("storyline_data", chapter);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
            }
        } else {
            Intent intent = new Intent(fragment.context, StoryActivity.class);
            intent.putExtra("storyline_data", chapter);
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        }
    }
}
