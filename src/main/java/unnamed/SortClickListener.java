/*
 * Handles the sort button in the chapter list header. Each click flips the owner's sortAscending
 * flag and refills the adapter from storyline.getStories() in the matching direction. It then
 * updates the chapter count header and hands the storyline back to a hosting StorylineActivity.
 * Nothing happens when the stories list is null or empty or the adapter is not set.
 */
package unnamed;

import android.view.View;

import com.pelrilio.R;
import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Story;

import java.util.ArrayList;

/**
 * Toggles the chapter order and rebuilds the adapter from the storyline's stories. The stored list is
 * newest first (StoryListFetchHandler), so descending uses it as is and ascending walks it in reverse.
 */
final class SortClickListener implements View.OnClickListener {
    private StorylineChapterFragment fragment;

    SortClickListener(StorylineChapterFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.storyline.getStories() != null) {
            ArrayList<Story> listings = fragment.storyline.getStories();
            if (fragment.adapter != null && listings != null) {
                // Any exception in the refill or header update is swallowed, leaving the adapter
                // as far as it got.
                try {
                    // An empty list leaves the flag unchanged, so the order only toggles when
                    // there is something to show.
                    if (listings.size() > 0) {
                        fragment.sortAscending = !fragment.sortAscending;
                        if (fragment.adapter != null) {
                            // The adapter is emptied first so the refill does not append to rows
                            // already shown.
                            fragment.adapter.clear();
                            fragment.adapter.notifyDataSetChanged();
                        }
                        int listingLength = listings.size();
                        // With 3 stories at indexes 0 to 2, descending adds 0, 1, 2 and ascending
                        // adds 2, 1, 0.
                        if (!fragment.sortAscending) {
                            for (int i = 0; i < listingLength; i++) {
                                // A failure on one story is logged and the loop moves on to the
                                // next.
                                try {
                                    Story story = listings.get(i);
                                    fragment.adapter.add(story);
                                    fragment.adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Ascending iterates the same list backwards, so the stored list
                            // itself is never reordered.
                            for (int i = listingLength - 1; i >= 0; i--) {
                                try {
                                    Story story = listings.get(i);
                                    fragment.adapter.add(story);
                                    fragment.adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The header shows the story count followed by the storyline_part string,
                        // for example 3 and that text.
                        if (fragment.chapterHeader != null && listingLength > 0) {
                            fragment.chapterHeader.setText(listingLength +
                                    " " + fragment.getActivity().getString(R.string.storyline_part));
                        }
                        // The same list object is stored back, its order untouched, and the
                        // activity receives the storyline so its copy matches.
                        fragment.storyline.setStories(listings);
                        if (fragment.getActivity() instanceof StorylineActivity) {
                            ((StorylineActivity) fragment.getActivity()).setStoryline(fragment.storyline);
                        }
                    }
                } catch (Exception e) {}
            }
        }
    }
}
