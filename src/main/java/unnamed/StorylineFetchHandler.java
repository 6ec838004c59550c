/*
 * Response handler for one page of the storyline list, created with the page it requests. onStart
 * marks the owner as loading, hides its failure panel, resets the empty placeholder and slides the
 * loader in. onSuccess reads "data" when "status" is 1, caches page 1, then appends the items and
 * records the page on the owner. onFinish clears the loading flag and slides the loader out. A
 * parse error sets retryOnComplete so that onFinish shows the connection error, while the failure
 * callbacks show it directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.activity.SearchableActivity;
import com.pelrilio.app.Ngomik;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A json response handler for the Comic fetch request.
 *
 */
final class StorylineFetchHandler extends JsonResponseHandler {
    final StorylineListFragment fragment;
    /**
     * Set when the response JSON cannot be read; onStart clears it and onFinish acts on it.
     */
    private boolean retryOnComplete = false;
    /**
     * The page this handler was created for; copied to the owner only when that page returns
     * items.
     */
    private int page;

    StorylineFetchHandler(StorylineListFragment owner, int pageNumber) {
        super();
        fragment = owner;
        page = pageNumber;
    }

    @Override
    public final void onFailure(int statusCode, Throwable error, JSONObject response) {
        super.onFailure(statusCode, error, response);
        // Each failure overload clears the owner's loading flag, then shows the error.
        fragment.loading = false;
        fragment.showConnectionError();
    }

    @Override
    public final void onFailure(String response, Throwable error) {
        super.onFailure(response, error);
        fragment.loading = false;
        fragment.showConnectionError();
    }

    @Override
    public final void onFailure(Throwable error, JSONObject result) {
        super.onFailure(error, result);
        fragment.loading = false;
        fragment.showConnectionError();
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONArray result = null;
        try {
            int code = response.getInt("status");
            // Any status other than 1 leaves result null, which shows the empty placeholder
            // without an error notice.
            if (code == 1) {
                result = response.getJSONArray("data");
            }
        } catch (JSONException je) {
            result = null;
            // A missing status or data key is treated as a failed request and reported later, in
            // onFinish.
            retryOnComplete = true;
        }

        if (result != null && result.length() > 0) {
            Context appContext = fragment.getActivity();
            // Results shown inside SearchableActivity are never written to the cache.
            if (!(appContext instanceof SearchableActivity)) {
                if (page == 1) {
                    // cache the first page
                    if (Ngomik.contentDb != null) {
                        // The cache key is built from the list filters, with a blank category
                        // written as all: a blank category, sort field f and order o end the key
                        // in all/f/o.
                        String saveUrl = "https://api.comics.example/v1/storyline/"
                                            + (fragment.category.trim().isEmpty() ? "all" : fragment.category)
                                            + "/" + fragment.sortField
                                            + "/" + fragment.sortOrder;
                        Ngomik.contentDb.saveCachedJson(saveUrl, result.toString());
                    }
                }
            }
            // During a refresh the old rows are cleared before the new page is appended, and the
            // refreshing state ends.
            if (fragment.refreshing) {
                fragment.adapter.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.setRefreshing(false);
            }
            // The owner's page advances only when items arrive, so the next loadPage asks for the
            // page after this one.
            fragment.page = page;
            fragment.appendComics(result);
            fragment.cacheComics(result);
        } else {
            // An empty or unread page shows the empty state image and text; rows already in the
            // list stay.
            if (fragment.emptyImage != null) {
                fragment.emptyImage.setImageResource(R.drawable.ic_empty);
            }

            if (fragment.emptyText != null) {
                fragment.emptyText.setText("Oops, it's empty here!");
            }
        }
    }

    @Override
    public final void onStart() {
        fragment.loading = true;
        retryOnComplete = false;
        // Hiding the failure panel at the start clears an earlier notice when a new page is
        // requested.
        fragment.setFailurePanelVisible(false);
        if (fragment.emptyImage != null) {
            // While loading, the empty view shows a placeholder image and no text; onSuccess
            // switches to the empty message if nothing comes back.
            fragment.emptyImage.setImageResource(R.drawable.ic_kimong_transparent);
        }

        if (fragment.emptyText != null) {
            fragment.emptyText.setText("");
        }
        try {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_top);
            fragment.loaderView.setAnimation(animation);
            // ShowAnimationListener makes the loader visible as the slide starts.
            animation.setAnimationListener(new ShowAnimationListener(this));
            fragment.loaderView.startAnimation(animation);
        } catch (Exception e) {
            if (fragment.loaderView != null) {
                fragment.loaderView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onFinish() {
        fragment.loading = false;
        try {
            Animation animation = AnimationUtils.loadAnimation(
                    fragment.context, R.anim.slide_out_bottom);
            fragment.loaderView.setAnimation(animation);
            // HideAnimationListener sets the loader to GONE once the slide ends.
            animation.setAnimationListener(new HideAnimationListener(this));
            fragment.loaderView.startAnimation(animation);
        } catch (Exception e) {
            if (fragment.loaderView != null) {
                fragment.loaderView.setVisibility(View.GONE);
            }
        }
        // Checked after the slide-out starts, so a parse error shows the notice once the request
        // is over.
        if (retryOnComplete) {
            fragment.showConnectionError();
        }
    }
}
