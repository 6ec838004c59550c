package unnamed;

/**
 * Outcome of StoryFileUtil.readOfflineStory when the file cannot be read again.
 */
public interface DownloadCallback {

	void onFileNotFound();

	void onResumeFailed();

	void onUnauthorized();
}
