/*
 * Finishes an account-manager token request for the account helper screen. A result carrying an
 * intent means the user must act first, so that intent is launched and no token is read yet.
 * Otherwise the token is saved in the shared user store and the activity continues. Any failure
 * offers a dialog whose retry and exit buttons reach the activity through this callback.
 */
package unnamed;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Intent;
import android.os.Bundle;

import com.pelrilio.activity.AccountHelperActivity;
import com.pelrilio.app.Ngomik;

public final class AccountAuthCallback implements AccountManagerCallback<Bundle> {
	
	/**
	 * Package-visible so the retry and exit dialog listeners can reach the activity.
	 */
	final AccountHelperActivity activity;
	
	private AccountAuthCallback(AccountHelperActivity activity) {
		this.activity = activity;
	}
	
	public AccountAuthCallback(AccountHelperActivity activity, byte flag) {
		this(activity);
	}
	
	@Override
	public final void run(AccountManagerFuture<Bundle> future) {
        try {
        	// getResult throws if the request failed or was cancelled, which sends control to the
        	// catch block.
        	final Bundle bnd = future.getResult();
            final Intent authorizationIntent = (Intent) bnd.get(AccountManager.KEY_INTENT);
            if (authorizationIntent != null) {
            	activity.startActivityForResult(authorizationIntent, 1993);
            } else {
                final String authtoken = bnd.getString(AccountManager.KEY_AUTHTOKEN);
                // The authenticating flag is cleared only once a token arrives or the request
                // fails, never while the intent is pending.
                AccountHelperActivity.setAuthenticating(activity, false);
                Ngomik.userStore.setAuthToken(authtoken);
                activity.proceedAfterAuth();
            }
        }
        catch (Exception e) {
        	AccountHelperActivity.setAuthenticating(activity, false);
  			activity.showChoiceDialog("Panelio", "Failed when acquire your google account! Please check your internet connection.", "Try Again", "Exit Application", new RetryAuthClickListener(this), new ExitAuthClickListener(this));
        }
    }
}
