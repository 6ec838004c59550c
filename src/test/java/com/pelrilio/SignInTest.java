/*
 * Signs in through AccountHelperActivity in three ways against the stub server, starting each test
 * signed out with an empty User. Each path must end with the activity finishing, HomeActivity
 * started, and the same email in both Ngomik.currentUser and the user store; assertSignedInAtHome
 * checks all of these. Failures show an alert dialog, whose message dialogMessage reads. tearDown
 * clears the Facebook session, so one test's sign-in does not carry into the next.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.facebook.Session;
import com.pelrilio.activity.AccountHelperActivity;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;
import com.pelrilio.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J25: sign-in with the device's Google account, username and password, or Facebook. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private ApiServer server;
    private AccountHelperActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // A fresh User is set before the activity is built, so the activity starts signed out.
        Ngomik.currentUser = new User();
        activity = Robolectric.buildActivity(AccountHelperActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Session.signInAs(null, null);
        server.stop();
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a null message into "null", so null comes back only when no dialog
        // exists.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private void assertSignedInAtHome(String email) {
        // The activity finishes once sign-in succeeds, so the test waits for that before checking
        // which activity was started.
        TestServer.waitFor(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, Ngomik.currentUser.getEmail());
        assertEquals(email, Ngomik.userStore.getUserEmail());
    }

    /** A refused account shows the failure dialog; once it grants a token, Try Again signs in. */
    @Test
    public void googleAccount() {
        Account account = new Account("reader@example.com", "com.google");
        // The account exists but has no token yet, so the first attempt ends in the failure
        // dialog.
        shadowOf(AccountManager.get(activity)).addAccount(account);
        activity.findViewById(R.id.google_login_button).performClick();
        TestServer.waitFor(() -> dialogMessage() != null);
        assertEquals("Failed when acquire your google account! Please check your internet connection.", dialogMessage());

        // With a token now set for the oauth2:email scope, the dialog's positive button retries
        // the sign-in, and this time it succeeds.
        AccountManager.get(activity).setAuthToken(account, "oauth2:email", "token-1");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertSignedInAtHome("reader@example.com");
        assertEquals("reader", Ngomik.currentUser.getUsername());
    }

    @Test
    public void usernameAndPassword() {
        EditText username = activity.findViewById(R.id.login_username);
        EditText password = activity.findViewById(R.id.login_password);
        username.setText("reader");
        activity.findViewById(R.id.login_button).performClick();
        // With the password empty, the check fails at once, so the message is read without
        // waiting.
        assertEquals("Empty username or password !", dialogMessage());

        password.setText("wrong");
        activity.findViewById(R.id.login_button).performClick();
        // The server rejects the wrong password, and the activity stays open for another try.
        TestServer.waitFor(() -> "Wrong username or password".equals(dialogMessage()));
        assertFalse(activity.isFinishing());

        password.setText("reader123");
        activity.findViewById(R.id.login_button).performClick();
        assertSignedInAtHome("reader@example.com");
    }

    @Test
    public void facebook() {
        // The app signs in as Facebook user 4242, and the email it ends up with is that id under
        // facebook.example.
        Session.signInAs("4242", "Fay Reader");
        activity.findViewById(R.id.facebook_login_button).performClick();
        assertSignedInAtHome("4242@facebook.example");
        assertEquals("Fay Reader", Ngomik.currentUser.getDisplayName());
    }
}
