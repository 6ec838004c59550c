/*
 * Signs in through the hosting AccountHelperActivity with the typed username and password when
 * both fields are non-empty; otherwise the fragment shows an alert. The text is not trimmed, so
 * whitespace-only input counts as non-empty. Nothing happens if the host is a different activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.pelrilio.activity.AccountHelperActivity;

final class LoginClickListener implements OnClickListener
{
	private AccountHelperFragment fragment;
	private EditText usernameField, passwordField;
	
	LoginClickListener(AccountHelperFragment fragment, EditText usernameField,
			EditText passwordField)
	{
		this.fragment = fragment;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	@Override
	public final void onClick(View v) {
		if (!this.usernameField.getText().toString().isEmpty() &&
				!this.passwordField.getText().toString().isEmpty()) {
			if (this.fragment.getActivity() instanceof AccountHelperActivity) {
				((AccountHelperActivity)this.fragment.getActivity()).signIn(true,
						this.usernameField.getText().toString(),
						this.passwordField.getText().toString());
			}
		} else {
			this.fragment.showAlert("Comics Sign In", "Empty username or password !");
		}
	}
}
