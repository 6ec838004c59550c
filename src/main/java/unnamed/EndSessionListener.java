/*
 * Opens a confirmation dialog for the end-session button in SettingsFragment. Ok is wired to
 * ConfirmSignOutListener and Cancel to CancelSignOutListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.pelrilio.R;

final class EndSessionListener implements View.OnClickListener {
    /**
     * Package-private so ConfirmSignOutListener can reach the fragment's activity.
     */
    final SettingsFragment fragment;

    EndSessionListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment must be attached, because the dialog context and the signout_text message
        // both come from its activity.
        new AlertDialog.Builder(this.fragment.getActivity())
                .setTitle(("End User Session"))
                .setMessage(this.fragment.getActivity()
                        .getResources().getString(R.string.signout_text))
                .setPositiveButton(("Ok, I got it!"),
                        new ConfirmSignOutListener(this))
                .setNegativeButton(("Cancel"),
                        new CancelSignOutListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
