package unnamed;

import android.widget.Toast;

/**
 * Wraps a toast in a Runnable so it can be handed to code that expects one.
 */
final class ToastShower implements Runnable {
	private StoryDownloadTask session = null;
	private String message = "";

	@Override
	public final void run() {
		Toast.makeText(this.session.activity, this.message, 1).show();
	}

	ToastShower(StoryDownloadTask session, String message) {
		this.session = session;
		this.message = message;
	}
}
