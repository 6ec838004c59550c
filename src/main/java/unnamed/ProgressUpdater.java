/*
 * Sets the DownloadProgress cached under prefix plus suffix to the given percentage, capped at
 * 100. Nothing happens when no entry is cached.
 */
package unnamed;

import com.pelrilio.app.Ngomik;

final class ProgressUpdater implements Runnable {
	private String keyPrefix = "";
	private String keySuffix = "";
	private int progress = 0;
	
	@Override
	public final void run() {
		DownloadProgress dp = (DownloadProgress)Ngomik.sessionCache.get(this.keyPrefix + this.keySuffix);
		if (dp != null) dp.setProgress(this.progress > 100 ? 100 : this.progress); 
	}

	ProgressUpdater(StoryDownloadTask task, String keyPrefix, String keySuffix, int progress) {
		this.keyPrefix = keyPrefix;
		this.keySuffix = keySuffix;
		this.progress = progress;
	}
}
