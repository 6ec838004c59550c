/*
 * Receives the story-list reply for StoryListFragment. It keeps the fragment's loading flag in
 * step with the request and shows the connection banner on any failure.
 */
package unnamed;

import org.json.JSONObject;

final class StoryResponseHandler extends JsonResponseHandler {

    private StoryListFragment fragment;

    StoryResponseHandler(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
        super.onFailure(statusCode, e, errorResponse);
        // Each failure overload clears loading first, so a later loadStories call can send a new
        // request.
        fragment.loading = false;
        fragment.showConnectionError();
    }

    @Override
    public final void onFailure(String responseBody, Throwable e) {
        super.onFailure(responseBody, e);
        fragment.loading = false;
        fragment.showConnectionError();
    }

    @Override
    public final void onFailure(Throwable e, JSONObject errorResponse) {
        super.onFailure(e, errorResponse);
        fragment.loading = false;
        fragment.showConnectionError();
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                // The raw text is stored before rendering, so sorting and instance-state saving
                // use this reply even if rendering shows nothing.
                fragment.chapterListData = response.toString();
                fragment.renderStories(response, fragment.reverseSort);
            } catch (Exception e) {
                fragment.showConnectionError();
            }
        }
    }

    @Override
    public final void onStart() {
        fragment.loading = true;
    }

    @Override
    public final void onFinish() {
        // The flag is also cleared here after success.
        fragment.loading = false;
    }
}
