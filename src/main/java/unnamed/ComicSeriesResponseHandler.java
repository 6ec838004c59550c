/*
 * Handles one page request for ComicSeriesListFragment and writes its results straight into the
 * fragment's fields. onStart sets loading and shows the loader. onSuccess caches page 1, merges
 * the page into cachedData and appends it to the grid. onFinish hides the loader and shows the
 * failure panel if the body had no readable data array. Failure callbacks also show the failure
 * panel, and the page number the handler was created with is committed to currentPage only for a
 * non-empty result.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.app.Ngomik;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ComicSeriesResponseHandler extends JsonResponseHandler
{

    final ComicSeriesListFragment fragment;
    private int page;
    /**
     * Set when the body has no data array, so that onFinish can show the failure panel after the
     * loader hides.
     */
    private boolean parseFailed = false;

    ComicSeriesResponseHandler(ComicSeriesListFragment fragment, int page)
    {
        super();
        this.fragment = fragment;
        this.page = page;
    }

    /**
     * Handles failure of the service request and shows the connection failure panel.
     */
    public final void onFailure(int statusCode, Throwable e, JSONObject errorResponse)
    {
        // This overload leaves loading for onFinish to reset.
        super.onFailure(statusCode, e, errorResponse);
        fragment.showConnectionError();
    }

    public final void onFailure(String responseBody, Throwable e)
    {
        super.onFailure(responseBody, e);
        fragment.loading = false;
        fragment.showConnectionError();
    }

    public final void onFailure(Throwable e, JSONObject errorResponse)
    {
        super.onFailure(e, errorResponse);
        fragment.loading = false;
        fragment.showConnectionError();
    }

    /**
     * Appends the returned data items, otherwise shows the empty view. The first page is stored in the content cache,
     * and items shown from that cache are replaced by the fresh ones.
     */
    public final void onSuccess(JSONObject jsonObject)
    {
        JSONArray jsonArray = null;
        try
        {
            jsonArray = jsonObject.getJSONArray("data");
        }
        catch (JSONException e)
        {
            // A missing array also falls through to the empty view below.
            parseFailed = true;
        }
        // An empty page leaves currentPage unchanged, so the next attempt asks for the same page
        // again.
        if (jsonArray == null || jsonArray.length() <= 0)
        {
            if (fragment.emptyIcon != null)
                fragment.emptyIcon.setImageResource(R.drawable.ic_empty);
            if (fragment.emptyText != null)
                fragment.emptyText.setText("Oops, it's empty here!");
            return;
        }
        // Only page 1 is written to the cache, under the mode's key, which onResume reads back.
        if (page == 1 && Ngomik.contentDb != null)
        {
            String cacheKey = "purchased_mode".equals(fragment.collectionMode) ? "https://api.comics.example/v1/users/collections/purchasedstory" : "https://api.comics.example/v1/users/collections/subscribedstoryline";
            Ngomik.contentDb.saveCachedJson(cacheKey, jsonArray.toString());
        }
        // Cached items are cleared before the fresh ones are added, so page 1 does not appear
        // twice.
        if (fragment.cachedViewed)
        {
            fragment.adapter.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.cachedViewed = false;
        }
        fragment.currentPage = page;
        // The first page becomes cachedData itself, and later pages are copied into it one element
        // at a time; two pages of 10 leave it holding 20 items.
        if (fragment.cachedData == null)
            fragment.cachedData = jsonArray;
        else
        {
            int length = jsonArray.length();
            for (int index = 0; index < length; index++)
                try
                {
                    fragment.cachedData.put(jsonArray.get(index));
                }
                catch (Exception exception)
                {
                    continue;
                }
        }
        ComicSeriesListFragment.appendResults(fragment, jsonArray);
    }

    /**
     * Prepares data loading: resets the failure flag and the empty view, then shows the loader.
     */
    public final void onStart()
    {
        fragment.loading = true;
        parseFailed = false;
        fragment.failurePanelShown = false;
        if (fragment.emptyIcon != null)
            fragment.emptyIcon.setImageResource(R.drawable.ic_kimong_transparent);
        if (fragment.emptyText != null)
            fragment.emptyText.setText("");
        try
        {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_top);
            fragment.loaderWrapper.setAnimation(animation);
            animation.setAnimationListener(new ShowLoaderAnimationListener(this));
            fragment.loaderWrapper.startAnimation(animation);
        }
        catch (Exception exception)
        {
            if (fragment.loaderWrapper != null)
                fragment.loaderWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the loader view with an animation and shows the connection failure panel when the response
     * could not be parsed.
     */
    public final void onFinish()
    {
        fragment.loading = false;
        try
        {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.loaderWrapper.setAnimation(animation);
            animation.setAnimationListener(new HideLoaderAnimationListener(this));
            fragment.loaderWrapper.startAnimation(animation);
        }
        catch (Exception exception)
        {
            if (fragment.loaderWrapper != null)
                fragment.loaderWrapper.setVisibility(View.GONE);
        }
        // showConnectionError does nothing if a failure callback has already shown the panel.
        if (parseFailed)
            fragment.showConnectionError();
    }
}
