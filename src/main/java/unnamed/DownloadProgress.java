package unnamed;

/**
 * Progress (0-100) of one chapter download. StoryDownloadTask keeps it in Ngomik.sessionCache under
 * the file path while the download runs, so its presence means "still downloading".
 */
public final class DownloadProgress {
	final String key;
	public int progress = 0;

	public DownloadProgress(String key) {
		this.key = key;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}
}
