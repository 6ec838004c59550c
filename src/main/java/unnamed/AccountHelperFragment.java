/*
 * Builds the sign-in form and wires its three buttons. The login button goes to LoginClickListener
 * with the username and password fields, the Facebook button to FacebookLoginClickListener, and
 * the Google button to this fragment, which starts the hosting activity's Google token request.
 * sessionCallback follows Facebook session changes: an open session fetches the user for
 * FacebookUserCallback, and an error is shown in an alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.pelrilio.R;
import com.pelrilio.activity.AccountHelperActivity;

/**
 * The sign-in form of AccountHelperActivity: username and password, Facebook and the device's
 * Google account.
 */
public class AccountHelperFragment extends Fragment implements View.OnClickListener {
	
	/** An opened Facebook session asks for its user ("me"), who is then signed in. */
	final Session.StatusCallback sessionCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			// A state that is neither open nor carrying an exception, such as one still opening,
			// does nothing.
			if (session.isOpened()) {
				Request.executeMeRequestAsync(session, new FacebookUserCallback(AccountHelperFragment.this));
			} else if (exception != null) {
				showAlert("Facebook Sign In", exception.getMessage());
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_account_helper, container, false);
		view.findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(this,
				(EditText) view.findViewById(R.id.login_username), (EditText) view.findViewById(R.id.login_password)));
		view.findViewById(R.id.facebook_login_button).setOnClickListener(new FacebookLoginClickListener(this));
		view.findViewById(R.id.google_login_button).setOnClickListener(this);
		return view;
	}
	
	/** The Google button. */
	@Override
	public void onClick(View v) {
		// The cast needs the fragment to be hosted by AccountHelperActivity; any other host throws
		// ClassCastException.
		AccountHelperActivity.retryAuthentication((AccountHelperActivity) getActivity());
	}
	
	public final void showAlert(String title, String message) {
		new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setIcon(android.R.drawable.ic_dialog_alert).show();
	}
}
