/*
 * Handles the read button on the detail page by asking the host to scroll to position 1.
 */
package unnamed;

import android.view.View;

final class ReadChapterClickListener implements View.OnClickListener {
    private ComicDetailFragment fragment;

    ReadChapterClickListener(final ComicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Any exception, including a null listener after the fragment has detached, is printed
        // instead of propagating out of the click.
        try {
            this.fragment.listener.setScrollPosition(1);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
