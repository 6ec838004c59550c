/*
 * Sets a running chapter download's progress to 2, looking up the DownloadProgress in
 * Ngomik.sessionCache under seriesPermalink + filePermalink; if that entry is gone, it does
 * nothing.
 */
package unnamed;

import com.pelrilio.app.Ngomik;

final class HeaderProgressUpdater implements Runnable {
    private String seriesPermalink;
    private String filePermalink;

    /**
     * The task argument is not kept.
     */
    HeaderProgressUpdater(StoryDownloadTask task, String seriesPermalink, String filePermalink) {
        this.seriesPermalink = seriesPermalink;
        this.filePermalink = filePermalink;
    }

    @Override
    public final void run() {
        // The key is a plain concatenation, e.g. "s1" + "c2" gives "s1c2".
        DownloadProgress downloadProgress = (DownloadProgress) Ngomik.sessionCache.get(this.seriesPermalink + this.filePermalink);
        if (downloadProgress != null) {
        	downloadProgress.setProgress(2);
        }
    }
}
