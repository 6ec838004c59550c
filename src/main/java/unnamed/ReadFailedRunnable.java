/*
 * Unless the load was cancelled, dismisses the loader's dialog, clears offline mode and reports a
 * read failure for the file.
 */
package unnamed;

final class ReadFailedRunnable implements Runnable {
	private StoryFileLoader task = null;

	public final void run() {
		if (StoryFileUtil.offlineMode) {
			this.task.dialog.dismiss();
			StoryFileUtil.offlineMode = false;
			this.task.callback.onReadFailed(this.task.filePath);
		}
	}

	ReadFailedRunnable(StoryFileLoader task) {
		this.task = task;
	}
}
