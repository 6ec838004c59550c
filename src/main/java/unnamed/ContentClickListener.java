/*
 * Tapping the detail content panel asks the host, through SeriesCallbacks, to hide its header.
 */
package unnamed;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
    private ComicDetailFragment fragment;

    ContentClickListener(final ComicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.listener.setHeaderVisible(false);
    }
}
