/*
 * Shows a storyline's comments and fetches them one page at a time. loadPage sends a GET through
 * RequestFactory with a CommentPageHandler. That handler sets and clears the loading flag and
 * passes each page with data to appendPage, which merges it into commentData and pushes the page
 * number and all data to StorylineActivity. Scrolling to the end of a full page triggers the next
 * request, and onStop cancels any request still pending.
 */
package unnamed;

import com.loopj.android.http.RequestParams;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Comment;
import com.pelrilio.model.Storyline;

import org.json.JSONArray;

/**
 * The comments tab of StorylineActivity (arg "series_data"), 15 comments a page, the next page
 * asked for at the end of the list. Args "comment_page" and "comment_data" re-show pages already
 * received; every received page is reported back to the activity.
 */
public class CommentListFragment extends Fragment implements View.OnClickListener, AbsListView.OnScrollListener {

	/**
	 * Used only by the scroll check. A row count that is a multiple of this, such as 30, counts as
	 * a full last page and asks for more; a count of 29 asks for nothing.
	 */
	private static final int PAGE_SIZE = 15;

	Context context;
	Storyline storyline;
	CommentListAdapter adapter;
	ListView listView;
	View loaderWrapper, failurePanel;
	ImageView emptyIcon;
	TextView emptyText;
	/**
	 * Number of the last page received. 0 means none yet, so the first request is for page 1.
	 */
	int page = 0;
	/**
	 * Set in CommentPageHandler.onStart, cleared in its onFinish and in onStop; while it is true,
	 * loadPage sends nothing.
	 */
	boolean loading = false;
	/** Every comment received so far, as the server sent them. */
	JSONArray commentData = new JSONArray();
	/**
	 * Kept only so onStop can cancel the request.
	 */
	private RequestHandle pendingRequest;

	public CommentListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		storyline = getArguments().getParcelable("series_data");
		try {
			// If comment_data is missing or does not parse, the exception skips the page read, so
			// page stays 0 and a fresh load starts.
			commentData = new JSONArray(getArguments().getString("comment_data"));
			page = getArguments().getInt("comment_page", 0);
		} catch (Exception e) {
			commentData = new JSONArray();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);
		loaderWrapper = rootView.findViewById(R.id.loader_wrapper);
		failurePanel = rootView.findViewById(R.id.connection_failure_notification);
		((TextView) rootView.findViewById(R.id.notification_message)).setText("Internet connection error!");
		rootView.findViewById(R.id.button_retry).setOnClickListener(this);
		rootView.findViewById(R.id.button_close).setOnClickListener(this);
		listView = (ListView) rootView.findViewById(R.id.comment_list);
		View emptyView = rootView.findViewById(R.id.empty_list_view);
		emptyIcon = (ImageView) emptyView.findViewById(R.id.empty_icon);
		emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
		listView.setEmptyView(emptyView);
		adapter = new CommentListAdapter(context, R.layout.list_comic_comment);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		// Restored pages are shown without a request. Otherwise the data is reset and the page
		// after the stored one is asked for.
		if (commentData.length() > 0) {
			loaderWrapper.setVisibility(View.GONE);
			appendComments(commentData);
		} else {
			commentData = new JSONArray();
			loadPage(page + 1);
		}
		return rootView;
	}

	@Override
	public void onStop() {
		if (pendingRequest != null) {
			pendingRequest.cancelRequests(getActivity(), true);
			pendingRequest = null;
			// Cleared here so a later loadPage is not blocked by the cancelled request.
			loading = false;
		}
		super.onStop();
	}

	final void loadPage(int pageNumber) {
		if (!loading) {
			RequestParams params = new RequestParams();
			params.put("page", String.valueOf(pageNumber));
			// The handler carries pageNumber so that appendPage records the page that was actually
			// requested.
			pendingRequest = RequestFactory.createGetRequest(
					"https://api.comics.example/v1/storyline/{id}/comments".replace("{id}", storyline.getId()),
					params, new CommentPageHandler(this, pageNumber));
		}
	}

	/** Adds a received page to the list and hands the comment state to StorylineActivity. */
	final void appendPage(int pageNumber, JSONArray data) {
		// page moves to the received number only when a non-empty page arrives.
		page = pageNumber;
		for (int i = 0; i < data.length(); i++) {
			commentData.put(data.opt(i));
		}
		appendComments(data);
		if (getActivity() instanceof StorylineActivity) {
			StorylineActivity activity = (StorylineActivity) getActivity();
			activity.setCommentStorylineId(storyline.getId());
			activity.setCommentPage(page);
			// The activity gets every comment so far, not just this page, so rebuilding the
			// fragment from these values replays all pages.
			activity.setCommentData(commentData.toString());
		}
	}

	/**
	 * A comment that fails to parse is logged and skipped while the rest are still added, and the
	 * adapter is notified once at the end.
	 */
	private void appendComments(JSONArray data) {
		for (int i = 0; i < data.length(); i++) {
			try {
				Comment comment = new Comment();
				comment.parseJson(data.getJSONObject(i));
				adapter.add(comment);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Both buttons hide the panel, but only retry asks again, for page + 1.
		failurePanel.setVisibility(View.GONE);
		if (v.getId() == R.id.button_retry) {
			loadPage(page + 1);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A full last page means more may follow.
		if (scrollState == SCROLL_STATE_IDLE && listView.getCount() > 0 && listView.getCount() % PAGE_SIZE == 0
				&& listView.getLastVisiblePosition() >= listView.getCount() - 1) {
			// Example: 30 rows and last visible position 29 while idle asks for page + 1; an empty
			// list never triggers this.
			loadPage(page + 1);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
