/*
 * Adds no methods to ChapterDownloadCallback; it is only another name for that type.
 */
package unnamed;

public interface DownloadErrorListener extends ChapterDownloadCallback {
}
