package unnamed;

import com.pelrilio.app.Ngomik;

final class DownloadProgressTen implements Runnable {
    private String seriesLink;
    private String partPermaLink;

    DownloadProgressTen(StoryDownloadTask parents, String seriesAlias, String partNumberMatch) {
        this.seriesLink = seriesAlias;
        this.partPermaLink = partNumberMatch;
    }

    @Override
    public final void run() {
        DownloadProgress downloadProgress = (DownloadProgress) Ngomik.sessionCache.get(this.seriesLink + this.partPermaLink);
        if (downloadProgress != null) {
        	downloadProgress.setProgress(10);
        }
    }
}
