/*
 * Unless the load was cancelled, delivers the fully loaded story. It clears offline mode and calls
 * onStoryComplete, and dismisses the dialog only when no preview did so already.
 */
package unnamed;

import com.pelrilio.model.Story;

final class StoryLoadedRunnable implements Runnable {
	private StoryFileLoader task = null;
	private Story story = null;

	public final void run() {
		if (StoryFileUtil.offlineMode) {
			if (!this.task.previewFirst) this.task.dialog.dismiss();
			StoryFileUtil.offlineMode = false;
			this.task.callback.onStoryComplete(this.story);
		}
	}

	StoryLoadedRunnable(StoryFileLoader task, Story story) {
		this.task = task;
		this.story = story;
	}
}
