package unnamed;

import android.widget.AbsListView;
import android.widget.ListView;

import com.pelrilio.activity.StoryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * Loads the next comment page once the list stops scrolling at its end.
 */
public final class StoryCommentScrollListener extends PauseOnScrollListener {
	
	private StoryActivity activity;
	private ListView list;
	private String listUrl;

	public StoryCommentScrollListener(StoryActivity activity, ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling, ListView list, String listUrl) {
		// The pause flags given to the constructor are not passed on; fixed values are used.
		super(imageLoader, false, true);
		this.activity = activity;
		this.list = list;
		this.listUrl = listUrl;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			int itemCount = 0;
			try {
				// A missing adapter counts as 0 items, and 0 still passes the page check.
				itemCount = StoryActivity.getCommentAdapter(activity).getCount();
			} catch (Exception e) {
				itemCount = 0;
			}
			
	        // Load the next page only when the last page came back full
	        if (list.getLastVisiblePosition() >= list.getCount() - 1 && !StoryActivity.isCommentLoading(activity) && itemCount % 15 == 0) {
	        	// For example, 30 items (two full pages of 15) loads the next page, while 37 does
	        	// not. The comment-loading flag is true while a request runs, which blocks a second
	        	// load.
	        	StoryActivity.loadCommentPageForActivity(activity, listUrl, StoryActivity.getCommentPage(activity) + 1, false);
	        }
		}
	}
}
