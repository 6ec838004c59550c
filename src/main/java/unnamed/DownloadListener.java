/*
 * Callbacks for story load and download events, called by CancelListener and by the runnables that
 * StoryFileLoader posts to the UI thread.
 */
package unnamed;

import com.pelrilio.model.Story;

public interface DownloadListener {

	void onCancelled();

	void onPreviewReady(Story story);

	void onDownloadStarted(String filePath);

	void onFileDownloaded(String filePath, String title);

	void onStoryComplete(Story story);

	void onDownloadComplete(String title);

	void onMismatch(String filePath);

	void onReadFailed(String filePath);

}
