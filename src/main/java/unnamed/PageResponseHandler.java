/*
 * Handles the reply for one requested page of the story grid by writing into the fragment's
 * package-private fields. onStart marks a request in flight and slides the loader in. onSuccess
 * parses the payload, caches page 1, drops cached items, gathers resultData and appends stories.
 * onFinish slides the loader out and reports a payload it couldn't read, while the onFailure
 * variants show the failure panel. isRequesting, set in onStart, keeps loadPage from sending
 * another request meanwhile.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.activity.SearchableActivity;
import com.pelrilio.app.Ngomik;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PageResponseHandler extends JsonResponseHandler {

    final StoryGridFragment fragment;
    /**
     * The page this handler was made for; it becomes currentPage only if that page returns
     * stories.
     */
    private int page;
    /**
     * Set when the payload can't be read; onFinish turns it into the failure panel.
     */
    private boolean hasParseError = false;

    PageResponseHandler(StoryGridFragment fragment, int page) {
        super();
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onFailure(int statusCode, Throwable error, JSONObject errorResponse) {
        super.onFailure(statusCode, error, errorResponse);
        // Unlike the other two variants, this one does not clear isRequesting itself; onFinish
        // also clears it.
        fragment.showConnectionError();
    }

    @Override
    public final void onFailure(String content, Throwable error) {
        super.onFailure(content, error);
        fragment.isRequesting = false;
        fragment.showConnectionError();
    }

    @Override
    public final void onFailure(Throwable error, JSONObject errorResponse) {
        super.onFailure(error, errorResponse);
        fragment.isRequesting = false;
        fragment.showConnectionError();
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        JSONArray data = null;
        try {
            // Only status 1 yields data. A missing status, or a missing or non-array data field,
            // throws JSONException and is marked as a parse error. Status 0 leaves data null with
            // no error, so only the empty state shows.
            if (jsonObject.getInt("status") == 1) {
                data = jsonObject.getJSONArray("data");
            }
        } catch (JSONException x) {
            hasParseError = true;
        }
        if (data != null && data.length() > 0) {
            // cache on first page
            if (! (fragment.getActivity() instanceof SearchableActivity)) {
                if (page == 1 && Ngomik.contentDb != null) {
                    Ngomik.contentDb.saveCachedJson(
                        "https://api.ngomik.com/v1/story/" + fragment.sectionNumber,
                        data.toString()
                    );
                }
            }
            // clear list
            if (fragment.isCachedViewed) {
                fragment.adapter.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.isCachedViewed = false;
            }
            // update current page
            fragment.currentPage = page;
            // merge data
            if (data != null) {
                // resultData collects every page received so that onSaveInstanceState can keep the
                // whole list. The first page becomes resultData itself; later pages are copied in
                // element by element.
                if (fragment.resultData == null) {
                    fragment.resultData = data;
                } else {
                    int siz = data.length();
                    for (int i = 0; i < siz; i++) {
                        try {
                            fragment.resultData.put(data.get(i));
                        } catch (Exception x) {}
                    }
                }
            }
            // append data
            fragment.appendStories(data);
        } else {
            // An empty or unreadable reply turns the grid's empty view into the empty-state icon
            // and message.
            if (fragment.emptyIcon != null) {
                fragment.emptyIcon.setImageResource(R.drawable.ic_empty);
            }
            if (fragment.emptyText != null) {
                fragment.emptyText.setText("Oops, it's empty here!");
            }
        }
    }

    @Override
    public final void onStart() {
        // Clearing isFailureShown below lets a failure of this request show the panel again, and
        // lets GridScrollListener request further pages.
        fragment.isRequesting = true;
        hasParseError = false;

        // clear notification
        fragment.isFailureShown = false;

        // clear empty icon and text
        if (fragment.emptyIcon != null) {
            // A transparent icon and blank text keep the empty view from reading as empty while
            // the request runs.
            fragment.emptyIcon.setImageResource(R.drawable.ic_kimong_transparent);
        }
        if (fragment.emptyText != null) {
            fragment.emptyText.setText("");
        }

        // show loading animation
        try {
            Animation anim2 = AnimationUtils.loadAnimation(
                                  fragment.context, R.anim.slide_in_top
                              );
            fragment.loaderWrapper.setAnimation(anim2);
            // ShowPageLoaderAnimationListener makes the loader visible only as the slide-in
            // starts. If the animation can't be loaded, the loader is shown at once.
            anim2.setAnimationListener(new ShowPageLoaderAnimationListener(PageResponseHandler.this));
            fragment.loaderWrapper.startAnimation(anim2);
        } catch (Exception x) {
            if (fragment.loaderWrapper != null) {
                fragment.loaderWrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onFinish() {
        fragment.isRequesting = false;

        // hide loading animation
        try {
            Animation anim2 = AnimationUtils.loadAnimation(
                                  fragment.context, R.anim.slide_out_bottom
                              );
            fragment.loaderWrapper.setAnimation(anim2);
            // HidePageLoaderAnimationListener sets the loader GONE once the slide-out ends.
            anim2.setAnimationListener(new HidePageLoaderAnimationListener(PageResponseHandler.this));
            fragment.loaderWrapper.startAnimation(anim2);
        } catch (Exception x) {
            if (fragment.loaderWrapper != null) {
                fragment.loaderWrapper.setVisibility(View.GONE);
            }
        }

        // show error notification
        if (hasParseError) {
            // A payload that couldn't be read is reported as a connection error after the loader
            // starts leaving.
            fragment.showConnectionError();
        }
    }

}
