package com.pelrilio.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.pelrilio.R;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;

import org.json.JSONObject;

import unnamed.AccountAuthCallback;
import unnamed.AccountHelperFragment;
import unnamed.JsonResponseHandler;
import unnamed.RequestFactory;

/**
 * Sign-in screen: the device's Google account, username and password, or Facebook. Each way ends
 * in a server sign-in whose user is kept, then the home screen opens.
 */
public class AccountHelperActivity extends FragmentActivity {
	
	private boolean authenticating;
	private AccountManagerFuture<Bundle> authRequest;
	
	public static void setAuthenticating(AccountHelperActivity activity, boolean authenticating) {
		activity.authenticating = authenticating;
		activity.showProgress(authenticating);
	}
	
	/**
	 * Asks the account manager for a token of the device's first Google account; the answer goes
	 * to AccountAuthCallback. Also the Google button's action.
	 */
	public static void retryAuthentication(AccountHelperActivity activity) {
		Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
		if (accounts.length == 0) {
			new AlertDialog.Builder(activity).setTitle("Comics Sign In").setMessage("No Google account on this device !").show();
		} else if (!activity.authenticating) {
			setAuthenticating(activity, true);
			activity.authRequest = AccountManager.get(activity).getAuthToken(accounts[0], "oauth2:email", null, activity, new AccountAuthCallback(activity, (byte) 0), null);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AccountHelperFragment()).commit();
		}
	}
	
	/**
	 * 1993: the user answered the Google account's consent screen; granted, the token is asked
	 * again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1993) {
			setAuthenticating(this, false);
			if (resultCode == RESULT_OK) {
				retryAuthentication(this);
			}
		}
	}
	
	/**
	 * The Google token has come (AccountAuthCallback): signs in to the server with the account's
	 * email and that token, both read from the finished request.
	 */
	public final void proceedAfterAuth() {
		try {
			Bundle result = authRequest.getResult();
			signIn(false, result.getString(AccountManager.KEY_ACCOUNT_NAME), result.getString(AccountManager.KEY_AUTHTOKEN));
		} catch (Exception e) {}
	}
	
	/**
	 * True: user is a username and secret its password. False: user is the Google account's email
	 * and secret its token.
	 */
	public final void signIn(boolean withPassword, String user, String secret) {
		RequestParams params = new RequestParams();
		params.put(withPassword ? "username" : "email", user);
		params.put(withPassword ? "password" : "google_token", secret);
		post(withPassword ? "login" : "signin", params);
	}
	
	public final void signInWithFacebook(String facebookId, String name, String facebookToken) {
		RequestParams params = new RequestParams();
		params.put("facebook_id", facebookId);
		params.put("name", name);
		params.put("facebook_token", facebookToken);
		post("facebook", params);
	}
	
	/** The answer is the bare user: it is kept as the current user and the home screen opens. */
	private void post(String path, RequestParams params) {
		showProgress(true);
		RequestFactory.createPostRequest("https://api.comics.example/v1/users/" + path, params, new JsonResponseHandler() {
			@Override
			public void onSuccess(JSONObject response) {
				User user = new User(response);
				Ngomik.userStore.saveUser(user);
				Ngomik.currentUser = user;
				startActivity(new Intent(AccountHelperActivity.this, HomeActivity.class));
				finish();
			}
			
			@Override
			public void onFailureBody(Throwable exception, JSONObject response) {
				Ngomik.showErrorDialog(AccountHelperActivity.this, "Comics Sign In", response);
			}
			
			@Override
			public void onFinish() {
				hideProgress();
			}
		});
	}
	
	public final void hideProgress() {
		showProgress(false);
	}
	
	private void showProgress(boolean visible) {
		View progress = findViewById(R.id.login_progress);
		if (progress != null) {
			progress.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	
	public final void showChoiceDialog(String title, String message, String positive, String negative, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).setCancelable(false).show();
	}
}
