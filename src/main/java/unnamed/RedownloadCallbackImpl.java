/*
 * Reports the outcome of a re-download started from the stopped-download dialog by showing an
 * alert on the offline list fragment, one message each for a missing file, a failed resume and an
 * unauthorized chapter.
 */
package unnamed;

final class RedownloadCallbackImpl implements DownloadCallback {
    private RedownloadListener owner;

    RedownloadCallbackImpl(RedownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFileNotFound() {
        // Reaches the fragment through RedownloadListener's owner, the StoryReadCallbackImpl.
        owner.owner.fragment.showMessage("Re-Download Story", "Corrupted story file not found !");
    }

    @Override
    public final void onResumeFailed() {
        owner.owner.fragment.showMessage("Re-Download Story", "Can't resume download story ! Please delete the corrupted story file and then download from story detail screen.");
    }

    @Override
    public final void onUnauthorized() {
        owner.owner.fragment.showMessage("Re-Download Story", "Can't resume download story ! This is premium chapter and you are not authorized to continue this process !");
    }
}
