/*
 * Shows the given message as a long toast on the download task's activity, so the task must be
 * non-null when this runs.
 */
package unnamed;

import android.widget.Toast;

final class ToastShower implements Runnable {
	private StoryDownloadTask task = null;
	private String message = "";

	@Override
	public final void run() {
		Toast.makeText(this.task.activity, this.message, Toast.LENGTH_LONG).show();
	}

	ToastShower(StoryDownloadTask task, String message) {
		this.task = task;
		this.message = message;
	}
}
