/*
 * Reports a failed download resume in an alert dialog on the stored activity. One message covers
 * unavailable storage and one covers empty or corrupted content, and a null story appears as N/A
 * in either message.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelrilio.model.Story;

final class ResumeErrorDialog implements ChapterDownloadCallback {
	private Activity activity = null;
	private Story story = null;

	@Override
	public final void onStorageUnavailable() {
		new AlertDialog.Builder(this.activity).setTitle("Resume Download Story").setMessage("Error when resume download story '" + (this.story != null ? this.story.getTitle() : "N/A") + "' because your memory card not available and writable !").setIcon(android.R.drawable.ic_dialog_alert).show();
	}
	
	@Override
	public final void onEmptyContent() {
		new AlertDialog.Builder(this.activity).setTitle("Resume Download Story").setMessage("Error when resume download story '" + (this.story != null ? this.story.getTitle() : "N/A") + "' because corrupted story !").setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	ResumeErrorDialog(Activity activity, Story story) {
		this.activity = activity;
		this.story = story;
	}
}
