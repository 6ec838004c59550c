package unnamed;

import android.view.View;

/**
 * Tapping on or around the page shows the bars when they are hidden and hides them otherwise, through
 * the host callbacks.
 */
final class ContentWrapperClickListener implements View.OnClickListener {
    private ComicPageFragment fragment;

    ContentWrapperClickListener(final ComicPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.listener != null) {
            this.fragment.listener.setHeaderVisible(false);
        }
    }
}
