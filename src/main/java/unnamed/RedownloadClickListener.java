/*
 * Handles "Re-Download" in the read-failure dialog: it asks for the story at fileName to be read
 * again, using the activity of the fragment reached through owner.
 */
package unnamed;

import android.content.DialogInterface;

final class RedownloadClickListener implements DialogInterface.OnClickListener {
    final StoryReadCallbackImpl owner;
    private String fileName;

    RedownloadClickListener(StoryReadCallbackImpl owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Re-reads the file, and failures are reported through ReadErrorRedownloadCallback.
        StoryFileUtil.readOfflineStory(owner.fragment.getActivity(), fileName, new ReadErrorRedownloadCallback(this));
    }
}
