/*
 * Its one constructor takes a context and a listener but keeps neither.
 */
package unnamed;

import android.content.Context;

public final class DownloadHelper {
	public DownloadHelper(Context context, NgomikServiceListener listener) {
	}
}
