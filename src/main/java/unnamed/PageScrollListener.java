/*
 * Author list counterpart of ComicSeriesScrollListener: it pauses image loading during flings and,
 * once an idle grid shows its last item, requests the next page.
 */
package unnamed;

import android.widget.AbsListView;

import com.pelrilio.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

final class PageScrollListener extends PauseOnScrollListener
{

    private AuthorListFragment fragment;

    PageScrollListener(AuthorListFragment fragment, ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling)
    {
        super(imageLoader, false, true);
        this.fragment = fragment;
    }

    /**
     * When scrolling stops, loads the next page if the end of the list is reached and stores the first visible
     * position.
     */
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        super.onScrollStateChanged(view, scrollState);
        if (scrollState == SCROLL_STATE_IDLE)
        {
            // Falls back to 10 if the limit resource cannot be read.
            int limit = 10;
            try
            {
                limit = fragment.getResources().getInteger(R.integer.comic_limit);
            }
            catch (Exception exception)
            {
            }
            // More is loaded only when the count is an exact multiple of the page limit, so a
            // short last page stops paging: with a limit of 10 and currentPage at 3, a count of 30
            // loads page 4, while 27 does not.
            if (fragment.gridView.getCount() % limit == 0 && fragment.gridView.getLastVisiblePosition() >= fragment.gridView.getCount() - 1 && !fragment.failurePanelShown)
                fragment.loadPage(fragment.currentPage + 1);
            // Stored so the grid position can be restored later.
            fragment.firstVisiblePosition = fragment.gridView.getFirstVisiblePosition();
        }
    }

}
