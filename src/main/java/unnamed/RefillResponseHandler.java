/*
 * Receives the result of the refill POST for RefillPointFragment. onStart shows the activity's
 * progress indicator and disables the code field and button, and onFinish and onFailure undo both.
 * A response status of 1 means the code was accepted: the returned user's cash is shown and the
 * user is saved to the user store. Any other status, or JSON missing the expected keys, shows an
 * error dialog instead.
 */
package unnamed;

import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;

import org.json.JSONException;
import org.json.JSONObject;

final class RefillResponseHandler extends JsonResponseHandler {
    private RefillPointFragment fragment;

    RefillResponseHandler(final RefillPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final int statusCode, final Throwable throwable,
                                final JSONObject errorResponse) {
        super.onFailure(statusCode, throwable, errorResponse);

        try {
            // Any exception while showing the error dialog is ignored, so the controls below are
            // still re-enabled.
            Ngomik.showErrorDialog(this.fragment.getActivity(), "Refill Point", errorResponse);
        } catch (final Exception e) {
        }

        this.fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        this.fragment.refillCodeInput.setEnabled(true);
        this.fragment.refillActionButton.setEnabled(true);
    }

    @Override
    public final void onStart() {
        this.fragment.getActivity().setProgressBarIndeterminateVisibility(true);
        this.fragment.refillCodeInput.setEnabled(false);
        this.fragment.refillActionButton.setEnabled(false);
    }

    @Override
    public final void onSuccess(final JSONObject response) {
        try {
            final int status = response.getInt("status");
            // The field is cleared once status parses, whether or not the code was accepted; a
            // missing status jumps straight to the catch.
            this.fragment.refillCodeInput.setText("");

            // Only 1 counts as success; for example, a status of 0 shows the "not found or already
            // used" message.
            if (status == 1) {
                final JSONObject userData = response.getJSONObject("user");
                // Builds the user from the response's "user" object; if that object is missing,
                // the catch below handles it.
                final User user = new User(userData);

                // The cash view and the user store are each updated only when they exist.
                if (this.fragment.currentCashView != null) {
                    this.fragment.currentCashView.setText(user.getCash());
                }

                if (Ngomik.userStore != null) {
                    Ngomik.userStore.saveUser(user);
                }

                this.fragment.showDialog(
                        "Refill Point",
                        "Your cash had filled up. Thank you for your transaction.");
            } else {
                this.fragment.showDialog(
                        "Refill Point",
                        "Error in processing your request ! Your code not found or already used.");
            }
        } catch (final JSONException e) {
            // Reached when status or user is missing or has the wrong type.
            this.fragment.showDialog(
                    "Refill Point",
                    "Error in processing your request ! Check your code and try again later.");
        }
    }

    @Override
    public final void onFinish() {
        this.fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        this.fragment.refillCodeInput.setEnabled(true);
        this.fragment.refillActionButton.setEnabled(true);
    }
}
