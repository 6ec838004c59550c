package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Synchronous HTTP GET into memory, run on the download thread for the chapter cover. A failed
 * fetch leaves getBytes() null.
 */
public final class PageFetcher {
	private byte[] bytes = null;

	// The only caller passes null as the second argument; nothing is done with it.
	public final void fetch(String url, Object options) {
		this.bytes = null;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(RequestFactory.apiUrl(url)).openConnection();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream input = connection.getInputStream();
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int count; (count = input.read(buffer)) != -1;) {
					output.write(buffer, 0, count);
				}
				input.close();
				this.bytes = output.toByteArray();
			}
		} catch (Exception ex) {
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public final byte[] getBytes() {
		return this.bytes;
	}

	public final void release() {
		this.bytes = null;
	}
}
