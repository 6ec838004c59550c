package unnamed;

import com.pelrilio.model.Story;

/**
 * Loader callbacks arrive on the UI thread. At most one of the final outcomes runs per load, and
 * onPreviewReady may come before onStoryComplete.
 */
public abstract interface DownloadListener {

	public abstract void onCancelled();

	public abstract void onPreviewReady(Story story);

	public abstract void onDownloadStarted(String filePath);

	public abstract void onFileDownloaded(String filePath, String title);

	public abstract void onStoryComplete(Story story);

	public abstract void onDownloadComplete(String title);

	public abstract void onMismatch(String filePath);

	public abstract void onReadFailed(String filePath);

}
