/*
 * Extends the image loader's pause-on-scroll behaviour so that every scroll state change also asks
 * the host activity to show its header.
 */
package unnamed;

import android.widget.AbsListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

final class StoryScrollListener extends PauseOnScrollListener {

    private StoryListFragment fragment;

    StoryScrollListener(StoryListFragment fragment, ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader, pauseOnScroll, pauseOnFling);

        this.fragment =  fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // The callbacks are null once the fragment is detached, and the header call is skipped
        // then.
        if (fragment.callbacks != null)
            fragment.callbacks.setHeaderVisible(true);
    }

}
