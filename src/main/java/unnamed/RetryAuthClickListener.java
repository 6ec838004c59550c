/*
 * Dialog button listener that asks the account helper activity to start authentication again.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelrilio.activity.AccountHelperActivity;

final class RetryAuthClickListener implements DialogInterface.OnClickListener {
	
	private AccountAuthCallback callback;
	
	RetryAuthClickListener(AccountAuthCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AccountHelperActivity.retryAuthentication(callback.activity);
    }
}
