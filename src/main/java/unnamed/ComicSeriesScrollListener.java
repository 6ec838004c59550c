/*
 * Pauses image loading during flings and, when the grid comes to rest at its end, asks
 * ComicSeriesListFragment for the next page.
 */
package unnamed;

import android.widget.AbsListView;

import com.pelrilio.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

final class ComicSeriesScrollListener extends PauseOnScrollListener
{

    private ComicSeriesListFragment fragment;

    ComicSeriesScrollListener(ComicSeriesListFragment fragment, ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling)
    {
        // Image loading keeps running during a normal scroll and pauses during a fling.
        super(imageLoader, false, true);
        this.fragment = fragment;
    }

    /**
     * When scrolling stops, loads the next page if the end of the list is reached and stores the first visible
     * position, which is restored on orientation change.
     */
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        super.onScrollStateChanged(view, scrollState);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {
            // 10 is used when the resource cannot be read.
            int limit = 10;
            try
            {
                limit = fragment.getResources().getInteger(R.integer.comic_limit);
            }
            catch (Exception ex)
            {
            }
            // A count that is an exact multiple of the limit means the last page was full: with a
            // limit of 10 and the last item visible, 20 items load the next page, while 23 load
            // nothing more. An open failure panel blocks loading until a retry.
            if (fragment.gridView.getCount() % limit == 0 && fragment.gridView.getLastVisiblePosition() >= fragment.gridView.getCount() - 1 && !fragment.failurePanelShown)
                fragment.loadPage(fragment.currentPage + 1);
            fragment.firstVisibleItem = fragment.gridView.getFirstVisiblePosition();
        }
    }
}
