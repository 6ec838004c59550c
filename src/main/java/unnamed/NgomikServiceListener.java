package unnamed;

/**
 * Passed to DownloadHelper by the application.
 */
public interface NgomikServiceListener {
}
