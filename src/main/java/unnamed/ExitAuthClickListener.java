/*
 * Dialog button listener that closes the activity the authentication callback belongs to.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitAuthClickListener implements DialogInterface.OnClickListener {
	
	private AccountAuthCallback callback;
	
	ExitAuthClickListener(AccountAuthCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		callback.activity.finish();
    }
}
