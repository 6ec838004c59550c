/*
 * Handles a dialog cancel by clearing the shared offline-mode flag, then telling the stored
 * listener the operation was cancelled.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
	private DownloadListener listener = null;

	public final void onCancel(DialogInterface dialog) {
		StoryFileUtil.offlineMode = false;
		this.listener.onCancelled();
	}

	CancelListener(DownloadListener listener) {
		this.listener = listener;
	}
}
