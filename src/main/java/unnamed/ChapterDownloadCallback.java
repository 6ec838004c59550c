package unnamed;

/**
 * Why StoryFileUtil.startDownload could not start a download.
 */
public interface ChapterDownloadCallback {

	void onStorageUnavailable();

	void onEmptyContent();
}
