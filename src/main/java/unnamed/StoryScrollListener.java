package unnamed;

import android.widget.AbsListView;

final class StoryScrollListener extends AbsScrollListener {

    private StoryListFragment fragment;

    StoryScrollListener(StoryListFragment fragment, aew imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader, false, true);

        this.fragment =  fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // Any scroll state change asks the host to show its header; this is skipped after detach.
        if (fragment.callbacks != null)
            fragment.callbacks.setHeaderVisible(true);
    }

}
