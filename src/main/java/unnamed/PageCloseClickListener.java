package unnamed;

import android.view.View;

/**
 * Close button of the page's failure panel: hides the panel without retrying.
 */
final class PageCloseClickListener implements View.OnClickListener {

    final ComicPageFragment fragment;

    PageCloseClickListener(ComicPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.connectionFailurePanel != null) {
            fragment.connectionFailurePanel.setVisibility(View.GONE);
        }
    }
}
