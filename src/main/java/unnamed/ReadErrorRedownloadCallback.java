/*
 * Turns each re-download failure into an alert titled "Re-Download Story" on the fragment reached
 * through the owning click listener.
 */
package unnamed;

/**
 * Same failure messages as RedownloadCallbackImpl, except onUnauthorized, whose message does not
 * mention premium chapters.
 */
final class ReadErrorRedownloadCallback implements DownloadCallback {
    /**
     * The messages go to the fragment of this listener's own owner.
     */
    private RedownloadClickListener owner;

    ReadErrorRedownloadCallback(RedownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFileNotFound() {
        owner.owner.fragment.showMessage("Re-Download Story", "Corrupted story file not found !");
    }

    @Override
    public final void onResumeFailed() {
        owner.owner.fragment.showMessage("Re-Download Story", "Can't resume download story ! Please delete the corrupted story file and then download from story detail screen.");
    }

    @Override
    public final void onUnauthorized() {
        owner.owner.fragment.showMessage("Re-Download Story", "Can't resume download story ! You are not authorized to continue this process !");
    }
}
