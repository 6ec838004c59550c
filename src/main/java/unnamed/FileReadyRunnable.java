package unnamed;

import com.pelrilio.app.Ngomik;

/**
 * Reports a finished download file; path holds the title, not a file path.
 */
final class FileReadyRunnable implements Runnable {
	private StoryFileLoader task = null;
	private String path = "";

	public final void run() {
		// All loader runnables act only while offlineMode is set, and most clear it, so at most
		// one of them reports.
		if (StoryFileUtil.offlineMode) {
			this.task.dialog.dismiss();
			StoryFileUtil.offlineMode = false;
			// An entry still cached under this path is reported as onDownloadComplete.
			if (Ngomik.sessionCache.containsKey(this.task.filePath))
				this.task.callback.onDownloadComplete(this.path);
			else
				this.task.callback.onFileDownloaded(this.task.filePath, this.path);
		}
	}

	FileReadyRunnable(StoryFileLoader task, String path) {
		this.task = task;
		this.path = path;
	}
}
