/*
 * Lets the user redeem a refill code for cash. onCreateView shows the current cash and wires the
 * code field and button, both of which lead to submitRefill. submitRefill posts the code together
 * with the user's email hash and hands the response to RefillResponseHandler. That handler
 * disables and re-enables the field and button, updates the cash view and saves the returned user.
 * onStop cancels the request handle kept from the last submit.
 */
package unnamed;

import com.loopj.android.http.RequestParams;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

public final class RefillPointFragment extends Fragment {
    /**
     * These three fields are package-private so RefillResponseHandler can toggle and update them.
     */
    EditText refillCodeInput;
    TextView currentCashView;
    Button refillActionButton;
    private Spinner refillTypeSpinner;
    private SpinnerAdapter spinnerAdapter;
    /**
     * Whatever RequestFactory returned for the latest submit; it is null until the first submit,
     * which is why onStop checks it.
     */
    private RequestHandle pendingRequest;
    private View rootView;

    /**
     * The section number stored here is read in onAttach; a fragment built without newInstance has
     * no arguments, and onAttach only prints the resulting exception.
     */
    public static RefillPointFragment newInstance(final int sectionNumber) {
        final RefillPointFragment fragment = new RefillPointFragment();
        final Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public final void submitRefill() {
        final String code = this.refillCodeInput.getText().toString();

        // A whitespace-only code, such as "   ", shows an error dialog and sends nothing; any
        // other code is sent untrimmed.
        if (!code.trim().equals("")) {
            final RequestParams requestParams = new RequestParams();
            // Requires Ngomik.currentUser to be set.
            requestParams.put("google_token", (Ngomik.currentUser.getEmailHash()));
            requestParams.put("code", (code));
            this.pendingRequest = RequestFactory.createPostRequest("https://api.comicsite.example/v1/users/refill", requestParams, new RefillResponseHandler(this));
        } else {
            this.showDialog("Refill Point", "Error in processing your request ! Your refill code is empty.");
        }
    }

    public final void showDialog(final String title, final String message) {
        // The dialog has a title, a message and an alert icon but no buttons.
        new AlertDialog.Builder(this.getActivity())
                .setTitle((title))
                .setMessage((message))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        // If the host is not a HomeActivity, or the arguments are missing, the exception is
        // printed and attaching continues.
        try {
            ((HomeActivity) activity).onSectionAttached(this.getArguments().getInt("section_number"));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getActivity();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_refill_point, container, false);
        this.currentCashView = (TextView) this.rootView.findViewById(R.id.current_cash);
        this.currentCashView.setText(Ngomik.currentUser.getCash());

        this.refillTypeSpinner = (Spinner) this.rootView.findViewById(R.id.refill_type);
        // The adapter is created with no items; the empty view set next covers that state.
        this.spinnerAdapter = new ArrayAdapter(this.getActivity(), android.R.layout.simple_list_item_1);
        final TextView emptyView = new TextView(this.getActivity());
        emptyView.setText((CharSequence) "-- no option --");
        this.refillTypeSpinner.setEmptyView(emptyView);
        this.refillTypeSpinner.setAdapter(this.spinnerAdapter);
        this.refillCodeInput = (EditText) this.rootView.findViewById(R.id.refill_code_input);
        this.refillCodeInput.setOnKeyListener(new RefillCodeKeyListener(this));
        // Only labels the IME action; the submit itself comes from the key listener above.
        this.refillCodeInput.setImeActionLabel("Send", KeyEvent.KEYCODE_ENTER);
        this.refillActionButton = (Button) this.rootView.findViewById(R.id.refill_action_button);
        this.refillActionButton.setOnClickListener(new RefillButtonListener(this));

        return this.rootView;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        if (this.pendingRequest != null) {
            // The activity is passed along with the cancel request before the fragment stops.
            this.pendingRequest.cancelRequests(this.getActivity(), true);
        }
        super.onStop();
    }
}
