package unnamed;

import com.pelrilio.app.Ngomik;

/**
 * Links the application to DownloadHelper.
 */
public final class AppBridge implements NgomikServiceListener {

	public AppBridge(Ngomik app) {
	}
}
