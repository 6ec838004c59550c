/*
 * Loads the next page of storylines when a scroll comes to rest at the end of the grid, by calling
 * the owner's loadPage with page + 1. Each time scrolling goes idle it also records the first
 * visible position on the owner.
 */
package unnamed;

import android.widget.AbsListView;

import com.pelrilio.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * Scroll listener that loads the next page once the list is scrolled to its end.
 */
final class PagingScrollListener extends PauseOnScrollListener {
    private StorylineListFragment owner;

    PagingScrollListener(final StorylineListFragment owner,
                         final ImageLoader imageLoader,
                         final boolean pauseOnScroll,
                         final boolean pauseOnFling) {
        // The image loader pauses during flings but not during ordinary scrolling.
        super(imageLoader, false, true);
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged (AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);

        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Page size is 10 when the comic_limit resource cannot be read.
                int maxComics = 10;
                try{
                    maxComics = owner.getResources().getInteger(R.integer.comic_limit);
                } catch(Exception e){}

                // Only a full last page allows more: with 10 per page, 20 items gives remainder 0
                // and may load; 25 gives 5 and stops.
                if (owner.gridView.getCount() % maxComics == 0) {
                    if (owner.gridView.getLastVisiblePosition() >= owner.gridView.getCount() - 1
                            && !owner.lastPage) {
                        owner.loadPage(owner.page + 1);
                    }
                }

                owner.firstVisiblePosition = owner.gridView.getFirstVisiblePosition();
                break;
        }
    }
}
