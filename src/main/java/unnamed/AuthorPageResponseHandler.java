package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page request for an AuthorListFragment. The page asked for becomes currentPage only
 * when a non-empty result arrives.
 */
final class AuthorPageResponseHandler extends JsonResponseHandler
{

    final AuthorListFragment fragment;
    private int page;
    private boolean retryPending = false;

    AuthorPageResponseHandler(AuthorListFragment fragment, int page)
    {
        super();
        this.fragment = fragment;
        this.page = page;
    }

    /**
     * Handles failure of the service request and shows the connection failure panel.
     */
    public final void onFailure(int statusCode, Throwable error, JSONObject responseBody)
    {
        // This overload leaves loading as it is. The other two overloads set it to false.
        super.onFailure(statusCode, error, responseBody);
        fragment.showConnectionError();
    }

    public final void onFailure(String responseBody, Throwable error)
    {
        super.onFailure(responseBody, error);
        fragment.loading = false;
        fragment.showConnectionError();
    }

    public final void onFailure(Throwable error, JSONObject errorResponse)
    {
        super.onFailure(error, errorResponse);
        fragment.loading = false;
        fragment.showConnectionError();
    }

    /**
     * Appends the returned data items when the status is successful, otherwise shows the empty view.
     * A response that cannot be parsed marks the request for showing the connection failure panel.
     */
    public final void onSuccess(JSONObject jsonObject)
    {
        JSONArray jsonArray = null;
        try
        {
            // A status other than 1 is treated as an empty result rather than an error, so it
            // shows the empty view and no failure panel.
            if (jsonObject.getInt("status") == 1)
                jsonArray = jsonObject.getJSONArray("data");
        }
        catch (JSONException e)
        {
            // A missing status or data field defers the failure panel to onFinish.
            retryPending = true;
        }
        // Empty or unusable data leaves currentPage unchanged, so the same page is asked for again
        // next time.
        if (jsonArray == null || jsonArray.length() <= 0)
        {
            if (fragment.emptyIcon != null)
                fragment.emptyIcon.setImageResource(R.drawable.ic_empty);
            if (fragment.emptyText != null)
                fragment.emptyText.setText("Oops, it's empty here!");
            return;
        }
        // currentPage advances before the items are merged and appended.
        fragment.currentPage = page;
        fragment.addResultData(jsonArray);
        fragment.appendResults(jsonArray);
    }

    /**
     * Prepares data loading: resets the failure flag and the empty view, then shows the loader.
     */
    public final void onStart()
    {
        // loading is true while a request runs. onFinish and two of the failure overloads set it
        // back to false.
        fragment.loading = true;
        retryPending = false;
        fragment.failurePanelShown = false;
        if (fragment.emptyIcon != null)
            fragment.emptyIcon.setImageResource(R.drawable.ic_kimong_transparent);
        if (fragment.emptyText != null)
            fragment.emptyText.setText("");
        try
        {
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_in_top);
            fragment.loaderWrapper.setAnimation(animation);
            animation.setAnimationListener(new ShowPanelAnimationListener(this));
            fragment.loaderWrapper.startAnimation(animation);
        }
        catch (Exception e)
        {
            // Fallback when the animation can't run: the loader is shown directly.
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
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_out_bottom);
            fragment.loaderWrapper.setAnimation(animation);
            animation.setAnimationListener(new HideAuthorLoaderAnimationListener(this));
            fragment.loaderWrapper.startAnimation(animation);
        }
        catch (Exception e)
        {
            if (fragment.loaderWrapper != null)
                fragment.loaderWrapper.setVisibility(View.GONE);
        }
        // A parse failure is reported here, once the request is over.
        if (retryPending)
            fragment.showConnectionError();
    }
}
