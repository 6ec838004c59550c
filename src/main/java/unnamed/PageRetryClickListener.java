package unnamed;

import android.view.View;

/**
 * Retry button of the page's failure panel: hides the panel and renders the page again.
 */
final class PageRetryClickListener implements View.OnClickListener {

    final ComicPageFragment fragment;

    PageRetryClickListener(ComicPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.connectionFailurePanel != null) {
            fragment.connectionFailurePanel.setVisibility(View.GONE);
        }
        fragment.loadContent();
    }
}
