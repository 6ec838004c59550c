/*
 * Response handler for the chapter request sent by StorylineChapterFragment.loadChapters. onStart
 * shows the storyline's first story alone and slides the loading wrapper in. onSuccess reads the
 * "stories" array and adds it to the fragment's cachedStories; it then rebuilds the adapter in
 * reverse array order, updates the header count and stores the parsed stories on the storyline.
 * onFinish slides the wrapper out. Each failure callback, and a JSON error in onSuccess, calls
 * showConnectionError, whose own flag limits the notice to one showing per request.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Story;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A json response handler for the series item list fetch request.
 *
 */
final class StoryListFetchHandler extends JsonResponseHandler {
    /**
     * Package-visible so the loading-wrapper animation listeners can reach the fragment's views.
     */
    final StorylineChapterFragment fragment;

    StoryListFetchHandler(StorylineChapterFragment owner) {
        super();
        fragment = owner;
    }

    @Override
    public final void onFailure(int statusCode, Throwable error, JSONObject response) {
        super.onFailure(statusCode, error, response);
        // Each failure overload runs the base handler first, then asks the fragment to show the
        // notice.
        fragment.showConnectionError();
    }

    @Override
    public final void onFailure(String response, Throwable error) {
        super.onFailure(response, error);
        fragment.showConnectionError();
    }

    @Override
    public final void onFailure(Throwable error, JSONObject result) {
        super.onFailure(error, result);
        fragment.showConnectionError();
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONArray result;
        try {
            result = response.getJSONArray("stories");
            // Raw text of this response only; onSaveInstanceState saves it when cachedStories is
            // null.
            fragment.resultData  = result.toString();
            if (result != null) {
                // The first response becomes cachedStories itself; later ones are appended item by
                // item, so repeated loads grow the cache, and an item whose put fails is skipped.
                if (fragment.cachedStories == null) {
                    fragment.cachedStories = result;
                } else {
                    int length = result.length();
                    for (int i = 0; i < length; i++) {
                        try {
                            fragment.cachedStories.put(result.get(i));
                        } catch (Exception e) {}
                    }
                }
            }

            ArrayList<Story> finalData = new ArrayList<>();
            ComicListAdapter adapter = fragment.adapter;
            // An empty array leaves the adapter, header and storyline unchanged, though resultData
            // and the cache were already updated.
            if (adapter != null && result != null && result.length() > 0) {
                // Reset to descending to match the reversed fill below, so the next sort click
                // flips to ascending.
                fragment.sortAscending = false;
                if (fragment.adapter != null) {
                    fragment.adapter.clear();
                    fragment.adapter.notifyDataSetChanged();
                }

                int listingLength = result.length();
                // Walking from the last index reverses the server order: an array of 3 fills the
                // adapter with items 2, 1, 0.
                for (int i = listingLength - 1; i >= 0; i--) {
                    try {
                        Story story = new Story();
                        story.parseJson(result.getJSONObject(i));
                        // Each story is given the storyline's author name after parsing.
                        story.setAuthorName(fragment.storyline.getAuthorName());

                        // finalData keeps the same reversed order as the adapter and leaves out
                        // stories that failed to parse.
                        finalData.add(story);
                        fragment.adapter.add(story);
                        fragment.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (fragment.chapterHeader != null && listingLength > 0) {
                    fragment.chapterHeader.setText(listingLength +
                            " " + fragment.getActivity().getString(R.string.storyline_part));
                }
                // Replaces the storyline's stories, so SortClickListener later sorts this list.
                fragment.storyline.setStories(finalData);
                if (fragment.getActivity() instanceof StorylineActivity) {
                    ((StorylineActivity) fragment.getActivity()).setStoryline(fragment.storyline);
                }
            }
        } catch (JSONException e) {
            // A missing or malformed "stories" key is reported as a connection error; other
            // exceptions are swallowed.
            fragment.showConnectionError();
        } catch (Exception e) {}
    }

    @Override
    public final void onStart() {
        // While loading, the list shows only the storyline's first story, if it has one; onSuccess
        // replaces it when the response holds stories.
        if (fragment.storyline.getFirstStory() != null) {
            fragment.adapter.clear();
            fragment.adapter.add(fragment.storyline.getFirstStory());
            fragment.adapter.notifyDataSetChanged();
        }

        try {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_top);
            fragment.loadingWrapper.setAnimation(animation);
            animation.setAnimationListener(new ListShowAnimationListener(this));
            fragment.loadingWrapper.startAnimation(animation);
        } catch (Exception e) {
            // If the animation fails the wrapper is shown directly; the null check keeps the catch
            // from throwing again.
            if (fragment.loadingWrapper != null) {
                fragment.loadingWrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onFinish() {
        try {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.loadingWrapper.setAnimation(animation);
            animation.setAnimationListener(new ListHideAnimationListener(this));
            fragment.loadingWrapper.startAnimation(animation);
        } catch (Exception e) {
            if (fragment.loadingWrapper != null) {
                fragment.loadingWrapper.setVisibility(View.GONE);
            }
        }
    }
}
