package unnamed;

import com.pelrilio.model.Story;

/**
 * DownloadListener under the names the reader's offline listeners use.
 */
public interface OfflineReadListener extends DownloadListener {

	void onCanceled();

	void onStoryFound(Story story);

	void onFileNotFound(String path);

	/** The download of this file stopped before it was complete. */
	void onFileCorrupt(String path, String title);

	void onStoryLoaded(Story story);

	void onStillDownloading(String title);

	void onUnauthorized(String path);

	default void onCancelled() {
		onCanceled();
	}

	default void onPreviewReady(Story story) {
		onStoryFound(story);
	}

	default void onDownloadStarted(String filePath) {
		onFileNotFound(filePath);
	}

	default void onFileDownloaded(String filePath, String title) {
		onFileCorrupt(filePath, title);
	}

	default void onStoryComplete(Story story) {
		onStoryLoaded(story);
	}

	default void onDownloadComplete(String title) {
		onStillDownloading(title);
	}

	default void onMismatch(String filePath) {
		onUnauthorized(filePath);
	}
}
