/*
 * Unless the load was cancelled, dismisses the loader's dialog, clears offline mode and reports a
 * mismatch for the file.
 */
package unnamed;

final class MismatchRunnable implements Runnable {
	private StoryFileLoader task = null;

	public final void run() {
		if (StoryFileUtil.offlineMode) {
			this.task.dialog.dismiss();
			StoryFileUtil.offlineMode = false;
			this.task.callback.onMismatch(this.task.filePath);
		}
	}

	MismatchRunnable(StoryFileLoader task) {
		this.task = task;
	}
}
