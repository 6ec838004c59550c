/*
 * Routes one page request's callbacks into CommentListFragment's fields. onStart marks it loading
 * and shows the loader, onSuccess appends the page, every failure overload shows the failure
 * panel, and onFinish clears loading and hides the loader.
 */
package unnamed;

import android.view.View;

import com.pelrilio.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles one page of a storyline's comments for CommentListFragment: { "data": [Comment, ...] }.
 * A failure or a body without data shows the failure panel.
 */
final class CommentPageHandler extends JsonResponseHandler {

	private final CommentListFragment fragment;
	/**
	 * Page number sent in the request; it is handed to appendPage on success.
	 */
	private final int page;

	CommentPageHandler(CommentListFragment fragment, int page) {
		super();
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public final void onStart() {
		fragment.loading = true;
		fragment.failurePanel.setVisibility(View.GONE);
		fragment.loaderWrapper.setVisibility(View.VISIBLE);
		fragment.emptyIcon.setImageResource(R.drawable.ic_kimong_transparent);
		fragment.emptyText.setText("");
	}

	@Override
	public final void onSuccess(JSONObject response) {
		JSONArray data = response.optJSONArray("data");
		// A missing data array counts as a failure. An empty one adds nothing and leaves the
		// fragment's page unchanged, so the next request repeats the same number.
		if (data == null) {
			fragment.failurePanel.setVisibility(View.VISIBLE);
		} else if (data.length() > 0) {
			fragment.appendPage(page, data);
		}
		// The empty-state text is set only when nothing at all has been listed, including earlier
		// pages.
		if (fragment.adapter.getCount() == 0) {
			fragment.emptyIcon.setImageResource(R.drawable.ic_empty);
			fragment.emptyText.setText("No comment yet");
		}
	}

	@Override
	public final void onFailure(int statusCode, Throwable error, JSONObject response) {
		fragment.failurePanel.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFailure(String response, Throwable error) {
		fragment.failurePanel.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFailure(Throwable error, JSONObject response) {
		fragment.failurePanel.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFinish() {
		fragment.loading = false;
		fragment.loaderWrapper.setVisibility(View.GONE);
	}
}
