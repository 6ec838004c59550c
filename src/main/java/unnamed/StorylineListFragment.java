package unnamed;

import com.loopj.android.http.RequestParams;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.activity.SearchableActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Storyline;

import org.json.JSONArray;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Paged list of storylines: the storyline tab of the search (arg "series_keyword") or a home
 * section (optional args "category", "sort_field", "sort_order"). With "notify_first" it loads on
 * the first onResume; otherwise the host calls loadNextPage(). Outside the search the cached first
 * page is shown at once and replaced by the server's answer (refreshing).
 */
public class StorylineListFragment extends Fragment implements View.OnClickListener {

	Context context;
	SeriesListAdapter adapter;
	GridView gridView;
	/** loaderView is shown while a request runs; failurePanel has Retry and Close. */
	View loaderView, failurePanel;
	public View uncuratedNotice;
	ImageView emptyImage;
	TextView emptyText;
	private TextView notificationText;
	String category = "", sortField = "updated", sortOrder = "desc";
	private String keyword = "";
	int page = 0, firstVisiblePosition = 0;
	boolean loading = false, refreshing = false, lastPage = false;
	private boolean notifyFirst = false, started = false;
	/** Every fresh item received so far, kept with the instance state. */
	private JSONArray resultData = null;
	private RequestHandle pendingRequest;

	public StorylineListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		Bundle args = getArguments();
		if (args != null) {
			keyword = args.getString("series_keyword", "");
			notifyFirst = args.getBoolean("notify_first", false);
			category = args.getString("category", category);
			sortField = args.getString("sort_field", sortField);
			sortOrder = args.getString("sort_order", sortOrder);
		}
		if (savedInstanceState != null) {
			page = savedInstanceState.getInt("current_page", 0);
			try {
				resultData = new JSONArray(savedInstanceState.getString("result_data"));
			} catch (Exception e) {
				page = 0;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_comic_series_list, container, false);
		loaderView = rootView.findViewById(R.id.loader_wrapper);
		failurePanel = rootView.findViewById(R.id.connection_failure_notification);
		notificationText = (TextView) rootView.findViewById(R.id.notification_message);
		rootView.findViewById(R.id.button_retry).setOnClickListener(this);
		rootView.findViewById(R.id.button_close).setOnClickListener(this);

		// The bar above the grid tells that uncurated content is shown; it follows the setting.
		uncuratedNotice = rootView.findViewById(R.id.navigation_bar);
		((TextView) rootView.findViewById(R.id.navigation_current_title)).setText("Showing uncurated content");
		uncuratedNotice.setVisibility(Ngomik.settingsStore == null || Ngomik.settingsStore.isCuratedContent() ? View.GONE : View.VISIBLE);

		gridView = (GridView) rootView.findViewById(R.id.comic_series_grid);
		View emptyView = rootView.findViewById(R.id.series_grid_empty);
		emptyImage = (ImageView) emptyView.findViewById(R.id.empty_icon);
		emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
		gridView.setEmptyView(emptyView);
		adapter = new SeriesListAdapter(context.getApplicationContext(), R.layout.list_item_comic_series, keyword, false, 0);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(new PagingScrollListener(this, ImageLoader.getInstance(), false, true));
		gridView.setOnItemClickListener(new StorylineItemClickListener(this));
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (notifyFirst && !started) {
			loadNextPage();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (resultData != null) {
			outState.putString("result_data", resultData.toString());
			outState.putInt("current_page", page);
		}
	}

	@Override
	public void onStop() {
		if (pendingRequest != null) {
			pendingRequest.cancelRequests(getActivity(), true);
			pendingRequest = null;
			loading = false;
		}
		super.onStop();
	}

	/**
	 * The first call shows the kept items, or the cached first page and then asks for page 1;
	 * later calls ask for the page after the last one received, until a short page came back.
	 */
	public final void loadNextPage() {
		if (!started) {
			started = true;
			if (resultData != null) {
				appendComics(resultData);
				return;
			}
			String cached = null;
			if (!(getActivity() instanceof SearchableActivity) && Ngomik.contentDb != null) {
				cached = Ngomik.contentDb.getCachedJson("https://api.comics.example/v1/storyline/"
						+ (category.trim().isEmpty() ? "all" : category) + "/" + sortField + "/" + sortOrder);
			}
			if (cached != null && !cached.trim().isEmpty()) {
				try {
					appendComics(new JSONArray(cached));
					setRefreshing(true);
				} catch (Exception e) {}
			}
		} else if (lastPage) {
			return;
		}
		loadPage(page + 1);
	}

	public final void loadPage(int pageNumber) {
		if (!loading) {
			RequestParams params = new RequestParams();
			params.put("cover_width", "" + DisplayUtil.getScreenWidth(getActivity()));
			params.put("cover_height", "" + DisplayUtil.getScreenHeight(getActivity()));
			params.put("thumbnail_width", "" + (int) (getResources().getDimension(R.dimen.comic_grid_item_width) * 1.25f));
			params.put("thumbnail_height", "" + (int) (getResources().getDimension(R.dimen.comic_cover_height) * 1.25f));
			params.put("page", String.valueOf(pageNumber));
			params.put("limit", String.valueOf(getResources().getInteger(R.integer.comic_limit)));
			if (Ngomik.currentUser != null && !Ngomik.currentUser.getEmailHash().isEmpty()) {
				params.put("google_token", Ngomik.currentUser.getEmailHash());
			}
			if (!category.trim().isEmpty()) {
				params.put("category", category);
			}
			params.put("sort", sortField);
			params.put("curated", Ngomik.settingsStore == null || Ngomik.settingsStore.isCuratedContent() ? "1" : "0");
			params.put("order", sortOrder);
			if (!keyword.trim().isEmpty()) {
				params.put("keyword", keyword.trim());
			}
			pendingRequest = RequestFactory.createGetRequest("https://api.comics.example/v1/storyline",
					params, new StorylineFetchHandler(this, pageNumber));
		}
	}

	/** Shows the failure panel; its Retry asks for the next page again. */
	final void showConnectionError() {
		if (notificationText != null) {
			notificationText.setText("Internet connection error!");
		}
		setFailurePanelVisible(true);
	}

	final void setRefreshing(boolean value) {
		refreshing = value;
		// The fresh first page replaces the cached one, so nothing received before is kept.
		if (!value) {
			resultData = null;
		}
	}

	final void setFailurePanelVisible(boolean visible) {
		if (failurePanel == null) {
			return;
		}
		failurePanel.clearAnimation();
		if (!visible) {
			failurePanel.setVisibility(View.GONE);
			return;
		}
		try {
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
			animation.setAnimationListener(new ProgressShowAnimationListener(this));
			failurePanel.startAnimation(animation);
		} catch (Exception e) {
			failurePanel.setVisibility(View.VISIBLE);
		}
	}

	final void appendComics(JSONArray data) {
		if (adapter != null && data != null) {
			for (int i = 0; i < data.length(); i++) {
				try {
					Storyline storyline = new Storyline();
					storyline.parseJson(data.getJSONObject(i));
					adapter.add(storyline);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/** Keeps a fresh page for the instance state; a short page is the last one. */
	final void cacheComics(JSONArray data) {
		lastPage = data.length() < getResources().getInteger(R.integer.comic_limit);
		if (resultData == null) {
			resultData = new JSONArray();
		}
		for (int i = 0; i < data.length(); i++) {
			resultData.put(data.opt(i));
		}
	}

	@Override
	public void onClick(View v) {
		setFailurePanelVisible(false);
		if (v.getId() == R.id.button_retry) {
			loadPage(page + 1);
		}
	}
}
