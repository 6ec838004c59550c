/*
 * Lists authors in a grid, paged from the authors endpoint and filtered by an optional search
 * keyword. loadPage sends one GET for a page number and hands the reply to
 * AuthorPageResponseHandler. Fetched JSON can be kept in resultData, which is saved as text
 * together with the page, keyword and panel state, and is restored when the fragment is recreated.
 * loadNextPage replays kept results into the adapter instead of fetching, and onResume runs it
 * once when notify_first is set. A connection-failure panel slides in with retry and close
 * buttons. onStop and onDetach cancel the request, stop the image loader and release the grid.
 */
package unnamed;

import com.loopj.android.http.RequestParams;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Author;
import com.pelrilio.view.FontAwesomeButton;

import org.json.JSONArray;
import org.json.JSONTokener;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class AuthorListFragment extends Fragment {
	private RelativeLayout rootLayout;
	private TextView notificationMessage;

	Context context;
	GridView gridView;
	AuthorListAdapter adapter;
	LinearLayout connectionFailurePanel;
	RelativeLayout loaderWrapper;
	TextView emptyText;
	ImageView emptyIcon;
	/**
	 * Both loadNextPage and the retry button ask for currentPage + 1, so from the initial 0 the
	 * first request is for page 1.
	 */
	int currentPage = 0, firstVisiblePosition;
	private int orientation;
	private RequestHandle request;
	
	boolean failurePanelShown = false, loading = false;
	/**
	 * notifyFirstHandled is not saved, so a recreated fragment runs its notify_first load again.
	 * loadingNextPage is private and nothing here resets it, so loadNextPage acts at most once per
	 * instance.
	 */
	private boolean notifyFirst = false, notifyFirstHandled = false,
			loadingNextPage = false;
	JSONArray resultData = null;
	private String searchKeyword = "";

	/**
	 * Walks the view tree depth first, detaching background drawable callbacks and clearing
	 * ImageView bitmaps. Children are recursed into before their group is emptied. AdapterView
	 * groups keep their children because AdapterView does not support removeAllViews.
	 */
	private void recycleViews(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		if (v instanceof ImageView) {
			((ImageView)v).setImageBitmap(null);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++) {
				recycleViews(((ViewGroup)v).getChildAt(i));
			}
			if (!(v instanceof AdapterView)) {
				((ViewGroup)v).removeAllViews();
			}
		}
	}

	void appendResults(JSONArray items) {
		if (this.adapter != null &&
				items != null && items.length() > 0) {
			// An element that fails to parse is printed and skipped so the rest still appear, and
			// the adapter is notified once after the loop. Null or empty input, or no adapter yet,
			// changes nothing.
			for (int i = 0; i < items.length(); i++) {
				try {
					Author item = new Author();
					item.parseJson(items.getJSONObject(i));
		            // add it to the list
		            this.adapter.add(item);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			this.adapter.notifyDataSetChanged();
		}
	}

	// stores fetched items, appending them to the ones already kept
	final void addResultData(JSONArray items) {
		if (this.resultData == null) {
			// The first array is kept by reference, so later appends also grow the caller's array.
			this.resultData = items;
		} else {
			for (int i = 0; i < items.length(); i++) {
				try {
					// An element that cannot be copied is dropped without notice.
					this.resultData.put(items.get(i));
				} catch (Exception ex) {
				}
			}
		}
	}
	
	public final void loadNextPage() {
		if (!this.loadingNextPage) {
			this.loadingNextPage = true;
			
			// Replaying kept results costs no request; the next page is fetched only when nothing
			// is kept.
			if (this.resultData != null) {
				this.appendResults(this.resultData);
			} else {
				this.loadPage(this.currentPage + 1);
			}
		}
	}

	public final void loadPage(final int page) {

		// While loading is set, no further pages are requested.
		if (!this.loading) {
			final RequestParams params = new RequestParams();

			// Cover width and height are read from string resources and sent with each request.
			final String coverHeight = getString(R.string.comic_cover_height);

			params.put("cover_width", getString(R.string.comic_cover_width));
			params.put("cover_height", coverHeight);
			params.put("keyword", this.searchKeyword);
			params.put("page", String.valueOf(page));
			params.put("limit",
					String.valueOf(getResources().getInteger(
							R.integer.comic_limit)));
			// Requires a current user to be set; its email hash is sent as google_token.
			params.put("google_token",
					Ngomik.currentUser.getEmailHash());

			// make a request to the url with the http parameters
			final JsonResponseHandler jsonResponse = new AuthorPageResponseHandler(
					this, page);
			// The handle is kept so that onStop can cancel it.
			this.request = RequestFactory.createGetRequest(
					"https://api.comics.example/v1/authors", params,
					jsonResponse);
		}
	}
	
	public final void showConnectionError() {
		// failurePanelShown stops the panel from being shown twice and is saved as
		// is_network_failure_panel_showed.
		if (!this.failurePanelShown && this.connectionFailurePanel != null) {
			this.failurePanelShown = true;
			
			try {
				// If setting the text or loading the animation fails, the catch shows the panel
				// directly.
				this.notificationMessage
				.setText("Internet connection error!");
				final Animation anim = AnimationUtils.loadAnimation(
						this.context, R.anim.slide_in_top);
				this.connectionFailurePanel.setAnimation(anim);
				anim.setAnimationListener(new ShowOnStartAnimationListener(this));
				this.connectionFailurePanel.startAnimation(anim);
			} catch (Exception ex) {
				this.connectionFailurePanel.setVisibility(View.VISIBLE);
			}
		}
	}


	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only an actual orientation change reloads the column width from resources and scrolls
		// back to firstVisiblePosition; other configuration changes do nothing here.
		if (this.orientation != newConfig.orientation) {
			final int columnWidth =
					getResources().getDimensionPixelOffset
					(R.dimen.comic_grid_item_width);
			this.gridView.setColumnWidth(columnWidth);
			this.gridView.setSelection(this.firstVisiblePosition);
	        this.orientation = newConfig.orientation;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = this.getArguments();
		if (args != null) {
			this.searchKeyword = args
					.getString("search_keyword", "");
			this.notifyFirst = this.getArguments()
					.getBoolean("notify_first", false);
		}
		this.context = this.getActivity();
		orientation = this.getResources().getConfiguration().orientation;
		this.firstVisiblePosition = 0;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		boolean isNetworkFailureShowed = false;
		String savedData = "";
		// Saved state takes precedence over the arguments for the keyword and for notify_first.
		if (savedInstanceState != null) {
			this.searchKeyword = savedInstanceState
					.getString("search_keyword", "");
			this.currentPage = savedInstanceState.getInt("current_page", 0);
			isNetworkFailureShowed = savedInstanceState
					.getBoolean("is_network_failure_panel_showed", false);
			savedData = savedInstanceState.getString(
					"result_data", "");
			this.notifyFirst = savedInstanceState.getBoolean(
					"notify_first", false);
		}

		this.rootLayout = (RelativeLayout) View.inflate(
				this.getActivity(),
				R.layout.fragment_author_list, null);
		
		this.loaderWrapper = (RelativeLayout) this.rootLayout
				.findViewById(R.id.loader_wrapper);
		this.connectionFailurePanel = (LinearLayout) this.rootLayout
				.findViewById(R.id.connection_failure_notification);
		this.connectionFailurePanel.setVisibility(View.GONE);
		this.notificationMessage = (TextView) this.rootLayout
				.findViewById(R.id.notification_message);
		final FontAwesomeButton retryButton = (FontAwesomeButton) this.rootLayout
				.findViewById(R.id.button_retry);
		retryButton.setOnClickListener(new ListRetryClickListener(this));
		final FontAwesomeButton closeButton = (FontAwesomeButton) this.rootLayout
				.findViewById(R.id.button_close);
		closeButton.setOnClickListener(new HideOnClickListener(this));

		this.gridView = (GridView) this.rootLayout
				.findViewById(R.id.author_grid);

		final View emptyView = this.rootLayout
				.findViewById(R.id.author_grid_empty);
		this.emptyIcon = (ImageView) emptyView
				.findViewById(R.id.empty_icon);
		this.emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
		this.gridView.setEmptyView(emptyView);
		// set the adapter on listview
		this.adapter = new AuthorListAdapter(
				this.getActivity(), R.layout.list_author,
				this.searchKeyword, false);

		this.gridView.setAdapter(this.adapter);
		final PageScrollListener scrollListener = new PageScrollListener(this,
				ImageLoader.getInstance(), false, true);
		this.gridView.setOnScrollListener(scrollListener);
		// set on click listener
		this.gridView.setOnItemClickListener(new AuthorItemClickListener(this));

		// Applies only on recreation. The saved text must parse as a JSON array; otherwise the
		// cast or the parse throws, and resultData and currentPage are reset so paging starts
		// again from page 1.
		if (savedInstanceState != null) {
			boolean parseDataFailed = true;

			// parse saved result into author data if there's any
			if (!savedData.trim().isEmpty()) {
				try {
					this.resultData = (JSONArray) new JSONTokener(savedData)
							.nextValue();

					if (isNetworkFailureShowed) {
						// The failure panel comes back only when saved results were restored.
						this.showConnectionError();
					}
					parseDataFailed = false;
				} catch (Exception ex) {
					// load pages from the beginning instead
				}
			}

			if (parseDataFailed) {
				this.resultData = null;
				this.currentPage = 0;
			}
		}

		return this.rootLayout;
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		// Each cleanup step is wrapped so that one missing view or adapter does not stop the rest.
		try {
			this.loaderWrapper.clearAnimation();
		} catch (Exception ex) { 
		}
		try {
			this.connectionFailurePanel.clearAnimation();
		} catch (Exception ex) { 
		}

		// With resultData gone, a later loadNextPage fetches instead of replaying.
		this.resultData = null;
		recycleViews(gridView);
		this.gridView = null;
		try {
			this.adapter.clear();
		} catch (Exception ex) {
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// notify_first triggers a single initial load on the first resume of each instance; a
		// recreated fragment replays its saved results into the new adapter.
		if (this.notifyFirst && !this.notifyFirstHandled) {
			this.notifyFirstHandled = true;
			this.loadNextPage();
		}
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Without results the key is left out; onCreateView then reads an empty string and
		// restarts paging.
		if (this.resultData != null) {
			outState.putString("result_data", this.resultData.toString());
		}
		outState.putInt("current_page", this.currentPage);
		outState.putString("search_keyword", this.searchKeyword);
		outState.putBoolean("is_network_failure_panel_showed", this.failurePanelShown);
		outState.putBoolean("notify_first", this.notifyFirst);
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		if (this.request != null) {
			this.request.cancelRequests(this.getActivity(), true);
			this.request = null;
		}

		// ImageLoader.getInstance() is the shared loader, so this stops its pending image tasks
		// everywhere, not only for this grid.
		ImageLoader.getInstance().stop();
	
		super.onStop();
	}
}
