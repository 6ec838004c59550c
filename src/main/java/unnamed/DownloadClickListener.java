/*
 * Sends a click on the download button of ComicDetailFragment to StoryActivity.downloadChapter.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pelrilio.activity.StoryActivity;

final class DownloadClickListener implements View.OnClickListener {
    private ComicDetailFragment fragment;

    DownloadClickListener(final ComicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final FragmentActivity activity = this.fragment.getActivity();

        // A detached fragment, which has a null activity, or a host that is not a StoryActivity
        // makes the click a no-op.
        if ((activity != null) && (activity instanceof StoryActivity)) {
            ((StoryActivity) activity).downloadChapter();
        }
    }
}
