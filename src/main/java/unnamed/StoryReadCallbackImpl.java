/*
 * Turns each outcome of opening an offline story into UI on the list fragment. Cancelling and
 * onDownloadStarted show toasts, while errors and a running download show alerts. Some outcomes
 * show confirm dialogs offering delete, re-download or later, and a complete story opens
 * StoryActivity. The dialog listeners created here keep this object as owner and reach the
 * fragment through its package-visible field.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.model.Story;

// callback method for story file reading purpose ..
final class StoryReadCallbackImpl implements DownloadListener {
    final OfflineListFragment fragment;

    StoryReadCallbackImpl(OfflineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled() {
        Toast.makeText(this.fragment.getActivity(), "Reading offline story canceled!", Toast.LENGTH_LONG).show();
    }

    /**
     * Preview stories are not shown.
     */
    @Override
    public final void onPreviewReady(Story story) {
    }

    /**
     * Shows a not-found toast; storyTitle is not used.
     */
    @Override
    public final void onDownloadStarted(String storyTitle) {
        Toast.makeText(this.fragment.getActivity(), "Offline story file not found!", Toast.LENGTH_LONG).show();
    }

    // story download stopped before it was complete
    @Override
    public final void onFileDownloaded(String ngsPath, String storyTitle) {
        // Both buttons act: ResumeDeleteListener deletes ngsPath, while RedownloadListener reads
        // it again through RedownloadCallbackImpl.
        this.fragment.showConfirmDialog("Read Story Collection",
                "Story '" + storyTitle + "' download process had stopped before its complete !",
                "Delete", "Re-Download",
                new ResumeDeleteListener(this, ngsPath),
                new RedownloadListener(this, ngsPath));
    }

    @Override
    public final void onStoryComplete(Story story) {
        if (story != null) {
            // copy the story
            Story storyCopy = new Story(story);

            // and start new activity to read created story
            Intent intent = new Intent(fragment.context, StoryActivity.class);
            // The copy travels as an intent extra and is opened by StoryActivity.
            intent.putExtra("comic_offline", storyCopy);
            this.fragment.startActivity(intent);
        } else {
            // A null story is reported as a read error.
            this.fragment.showMessage("Read Offline Story", "Error when reading !");
        }
    }

    @Override
    public final void onDownloadComplete(String storyTitle) {
        // Example: a title "Saga" gives "Story 'Saga' downloading still in progress !".
        this.fragment.showMessage("Read Story Collection", "Story '" + storyTitle + "' downloading still in progress !");
    }

    @Override
    public final void onMismatch(String ngsPath) {
        // "Delete Now" removes ngsPath through DeleteStoryClickListener, while "Delete Later"
        // keeps the file through the no-op DismissListener.
        this.fragment.showConfirmDialog("Read Story Collection",
                "Can't resume read this story ! This is premium chapter and you are not authorized to read this !",
                "Delete Now", "Delete Later",
                new DeleteStoryClickListener(this, ngsPath),
                new DismissListener(this));
    }

    @Override
    public final void onReadFailed(String ngsPath) {
        // Here "Re-Download" goes through RedownloadClickListener rather than RedownloadListener,
        // so its errors reach ReadErrorRedownloadCallback.
        this.fragment.showConfirmDialog("Read Story Collection",
                "Error when reading story ! File may be corrupted.",
                "Delete", "Re-Download",
                new DeleteStoryClickListener(this, ngsPath),
                new RedownloadClickListener(this, ngsPath));
    }
}
