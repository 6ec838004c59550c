/*
 * Passes the header-only story to onPreviewReady and dismisses the dialog. It leaves offline mode
 * set so the loader keeps reading the remaining sections.
 */
package unnamed;

import com.pelrilio.model.Story;

final class StoryReadyRunnable implements Runnable {
	private StoryFileLoader task = null;
	private Story story = null;

	public final void run() {
		if (StoryFileUtil.offlineMode) {
			this.task.dialog.dismiss();
			this.task.callback.onPreviewReady(this.story);
		}
	}

	StoryReadyRunnable(StoryFileLoader task, Story story) {
		this.task = task;
		this.story = story;
	}
}
