package unnamed;

import android.view.View;

/**
 * A tap on the page itself toggles the bars like a tap around it.
 */
final class PageViewClickListener implements View.OnClickListener {
    private ComicPageFragment fragment;

    PageViewClickListener(final ComicPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.listener != null) {
            this.fragment.listener.setHeaderVisible(false);
        }
    }
}
