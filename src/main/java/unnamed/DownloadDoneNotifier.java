/*
 * Finishes a story download: it sets the cached progress entry to 100, drops the entry from the
 * session cache, then shows a long toast naming the story.
 */
package unnamed;

import android.widget.Toast;

import com.pelrilio.app.Ngomik;

final class DownloadDoneNotifier implements Runnable {
	private StoryDownloadTask task = null;
	private String keyPrefix = "";
	private String keySuffix = "";

	@Override
	public final void run() {
		DownloadProgress dp = (DownloadProgress)Ngomik.sessionCache.get(this.keyPrefix +  this.keySuffix);
		if (dp != null) dp.setProgress(100);
		// The key is the prefix and suffix joined with no separator, and removal runs even when no
		// entry was found.
		Ngomik.sessionCache.remove(this.keyPrefix +  this.keySuffix);
		// task and its activity must be non-null here.
		Toast.makeText(this.task.activity, "Story '" + this.task.story.getTitle() + "' had downloaded succesfully !", Toast.LENGTH_LONG).show(); 
	}

	DownloadDoneNotifier(StoryDownloadTask task, String keyPrefix, String keySuffix) {
		this.task = task;
		this.keyPrefix = keyPrefix;
		this.keySuffix = keySuffix;
	}
}
