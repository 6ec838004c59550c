package unnamed;

import com.pelrilio.app.Ngomik;

final class DownloadProgressTwo implements Runnable {
    private String seriesLink;
    private String partPermaLink;

    DownloadProgressTwo(StoryDownloadTask parents, String seriesAlias, String partNumberMatch) {
        this.seriesLink = seriesAlias;
        this.partPermaLink = partNumberMatch;
    }

    @Override
    public final void run() {
        DownloadProgress downloadProgress = (DownloadProgress) Ngomik.sessionCache.get(this.seriesLink + this.partPermaLink);
        if (downloadProgress != null) {
        	downloadProgress.setProgress(2);
        }
    }
}
