/*
 * Adds paging to the grid's pause-on-scroll image handling. When scrolling stops, the next page is
 * requested if the grid has reached its end, and the first visible position is recorded.
 */
package unnamed;

import android.widget.AbsListView;

import com.pelrilio.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

final class GridScrollListener extends PauseOnScrollListener {

    private StoryGridFragment fragment;

    GridScrollListener(StoryGridFragment fragment,
                       ImageLoader imageLoader,
                       boolean pauseOnScroll,
                       boolean pauseOnFling) {
        super(imageLoader, pauseOnScroll, pauseOnFling);
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        if (scrollState == SCROLL_STATE_IDLE) {
            int limit = 10;
            try {
                // If the resource lookup throws, the page size stays at 10.
                limit = fragment.getResources().getInteger(R.integer.comic_limit);
            } catch (Exception x) {}
            // Only a count that is a whole multiple of the page size means every page so far came
            // back full. With limit 10, 20 items and last visible position 19, page currentPage +
            // 1 is requested. With 25 items the last page was short, so nothing more is asked. A
            // shown failure panel blocks this until a retry.
            if ((fragment.gridView.getCount() % limit) == 0 &&
                    fragment.gridView.getLastVisiblePosition() >= (fragment.gridView.getCount() - 1) &&
                    !fragment.isFailureShown) {
                fragment.loadPage(fragment.currentPage + 1);
            }
            // onConfigurationChanged scrolls back to this position.
            fragment.firstVisiblePosition = fragment.gridView.getFirstVisiblePosition();
        }
    }

}
