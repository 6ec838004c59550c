package unnamed;

import com.pelrilio.app.Ngomik;

/**
 * Reports a .ngsdownload file, naming it by its story title.
 */
final class FileReadyRunnable implements Runnable {
	private StoryFileLoader task = null;
	private String title = "";

	public final void run() {
		// All loader runnables act only while offlineMode is set, and most clear it, so at most
		// one of them reports.
		if (StoryFileUtil.offlineMode) {
			this.task.dialog.dismiss();
			StoryFileUtil.offlineMode = false;
			// An entry still cached under the file path is reported as onDownloadComplete.
			if (Ngomik.sessionCache.containsKey(this.task.filePath))
				this.task.callback.onDownloadComplete(this.title);
			else
				this.task.callback.onFileDownloaded(this.task.filePath, this.title);
		}
	}

	FileReadyRunnable(StoryFileLoader task, String title) {
		this.task = task;
		this.title = title;
	}
}
