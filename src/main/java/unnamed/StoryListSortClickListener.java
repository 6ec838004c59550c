/*
 * Toggles the story list order by parsing the fragment's saved JSON again and rendering it with
 * the opposite sort flag. Nothing happens before a reply has been stored.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;
import org.json.JSONTokener;

final class StoryListSortClickListener implements View.OnClickListener {
    private StoryListFragment fragment;

    StoryListSortClickListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.chapterListData != null && !fragment.chapterListData.trim().isEmpty()) {
            try {
                // Render stories in the opposite order
                JSONTokener tokener = new JSONTokener(fragment.chapterListData);
                // A parse or cast failure is logged, and the current list and order stay as they
                // were.
                JSONObject list = (JSONObject) tokener.nextValue();
                fragment.renderStories(list, !fragment.reverseSort);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
