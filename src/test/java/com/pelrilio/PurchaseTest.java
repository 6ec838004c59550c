/*
 * Drives the purchase tab of a locked chapter through each way of paying, and the home screen's
 * voucher refill, against the stub API server. Every test calls signIn first, because signIn
 * creates the server that stop shuts down; it also lets the app's cached points differ from the
 * server's. openLocked, buy, typeCode and receiveSms are shared steps that tap, confirm and idle
 * the main looper, so dialogs and callbacks have run before the assertions. shown turns the tab's
 * visible views, in a fixed order, into one string that names the tab's mode.
 */
package com.pelrilio;

import static com.pelrilio.ReaderTest.alert;
import static com.pelrilio.ReaderTest.open;
import static com.pelrilio.ReaderTest.page;
import static com.pelrilio.ReaderTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;
import com.pelrilio.stub.ApiServer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.ComicPurchaseFragment;

/** J11-J14: a paid chapter is bought with points, by SMS or with a typed code; points are refilled with a voucher. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Created by signIn; each test calls signIn before it touches the server.
     */
    ApiServer server;

    /** Signs in the server's user; the app knows the points it was last told, the server its own. */
    void signIn(String appCash, String serverCash) throws Exception {
        server = TestServer.start();
        // This is the server's side of the points; the app's side is set on the user below, and
        // tests give the two different values to see which one a screen follows.
        server.user(ReaderTest.EMAIL).put("cash", serverCash);
        User user = new User(new JSONObject("{\"id\":\"501\",\"username\":\"reader\",\"email\":\"reader@example.com\"}"));
        // The JSON has no cash field, so the app's points come only from appCash.
        user.setCash(appCash);
        Ngomik.userStore.saveUser(user);
        Ngomik.currentUser = user;
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The locked chapter: its preview in the page tab, then the purchase tab with the SMS codes fetched. */
    StoryActivity openLocked() throws Exception {
        StoryActivity reader = open(server, "103");
        assertTrue(page(reader).contains("Preview: the bridge is guarded."));
        // The tab and the SMS return code arrive separately, so the test waits for both; a
        // non-empty StoryActivity.returnCode means the codes were fetched.
        TestServer.waitFor(() -> tab(reader, ComicPurchaseFragment.class) != null && !StoryActivity.returnCode.isEmpty());
        return reader;
    }

    /** Taps the purchase tab's buy button and confirms. */
    static void buy(StoryActivity reader) {
        tab(reader, ComicPurchaseFragment.class).getView().findViewById(R.id.auto_purchase_button_buy).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the confirmation posted before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Bought with all the points: the next paid chapter, and the header, show none left. */
    @Test
    public void pointsBuyShowsFullChapterAndNewPoints() throws Exception {
        // Both sides hold 5 points, the chapter price shown in tabShowsTheButtonsOfItsMode, so the
        // purchase leaves 5 - 5 = 0.
        signIn("5", "5");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView coins = HomeActivity.getProfileHeader(home).coinView;
        // The test waits for 5 in the header before buying, so the later 0 is a change and not the
        // header's starting value.
        TestServer.waitFor(() -> coins.getText().toString().equals("5"));
        StoryActivity reader = openLocked();
        buy(reader);
        TestServer.waitFor(() -> page(reader).contains("tired troll"));
        assertTrue(server.boughtStories(ReaderTest.EMAIL).contains("103"));
        // Once the chapter is bought, no purchase tab with a view remains, so tab returns null.
        assertEquals(null, tab(reader, ComicPurchaseFragment.class));

        StoryActivity next = open(server, "302");
        TestServer.waitFor(() -> tab(next, ComicPurchaseFragment.class) != null);
        View purchase = tab(next, ComicPurchaseFragment.class).getView();
        assertEquals("0", ((TextView) purchase.findViewById(R.id.user_point_textview)).getText().toString());
        // With 0 points left, the next paid chapter's buy button offers SMS instead of points.
        assertEquals(next.getString(R.string.buy_using_sms), ((Button) purchase.findViewById(R.id.auto_purchase_button_buy)).getText().toString());
        // The coin view was captured before buying and now shows 0, so the purchase also updates
        // the drawer header.
        assertEquals("0", coins.getText().toString());
    }

    @Test
    public void tooFewPointsSwitchToSms() throws Exception {
        // The app believes it has 20 points but the server has 0, so the points purchase is
        // refused, nothing is bought, and the tab falls back to the SMS mode.
        signIn("20", "0");
        StoryActivity reader = openLocked();
        buy(reader);
        Button button = tab(reader, ComicPurchaseFragment.class).getView().findViewById(R.id.auto_purchase_button_buy);
        TestServer.waitFor(() -> button.getText().toString().equals(reader.getString(R.string.buy_using_sms)));
        assertFalse(page(reader).contains("tired troll"));
        assertTrue(server.boughtStories(ReaderTest.EMAIL).isEmpty());
    }

    /** What the purchase tab shows a user, in order: texts, or "spinner". */
    static String shown(StoryActivity reader) {
        View tab = tab(reader, ComicPurchaseFragment.class).getView();
        StringBuilder shown = new StringBuilder();
        // The order of these ids fixes the order of the returned string; the progress bar has no
        // text and is written as spinner.
        for (int id : new int[] {R.id.user_payment_hint, R.id.user_point_textview, R.id.auto_purchase_button_buy, R.id.purchase_progress_bar,
                R.id.auto_purchase_button_buy_2, R.id.purchase_return_code_button, R.id.alternative_send_button}) {
            View view = tab.findViewById(id);
            // isShown is true only when the view and every parent are visible, so views inside a
            // hidden group are skipped; each entry ends with '|'.
            if (view.isShown()) shown.append(view instanceof TextView ? ((TextView) view).getText() : "spinner").append('|');
        }
        return shown.toString();
    }

    @Test
    public void tabShowsTheButtonsOfItsMode() throws Exception {
        signIn("0", "0");
        // With 0 points the tab is in SMS mode: a hint, two SMS buttons, the typed-code button and
        // the manual send, with no point count and no spinner.
        assertEquals("Buy this chapter by SMS for 5.|Buy with SMS (Telkomsel, XL, Axis, Tri)|Buy with SMS (Indosat)|Send code|"
                + "Send the SMS yourself (manual)|", shown(openLocked()));
        // Only the in-memory user's cash changes to 20, while the server still has 0, yet
        // reopening the chapter switches to the points mode; the mode follows currentUser.
        Ngomik.currentUser.setCash("20");
        assertEquals("Buy this chapter for 5 points.|20|Buy with points|", shown(openLocked()));
    }

    /** An SMS-DELIVER PDU (no SMSC, UCS-2 text) as the host hands it to SMS_RECEIVED. */
    static void receiveSms(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);
        pdu.write(4);
        // The address length counts digits, not bytes: it is 4 for "1234".
        pdu.write(from.length());
        pdu.write(0x81);
        // Digits are packed two per byte with each pair swapped, and an odd count is padded with
        // F: "123" becomes "123F", then bytes 0x21 and 0xF3.
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        pdu.write(0);
        pdu.write(8);
        pdu.write(new byte[] {0x41, 0x40, 0x11, 0x21, 0x43, 0, 0}, 0, 7);
        // UTF-16BE takes two bytes for each character, so a text of n characters gives a 2n-byte
        // body; the single length byte before it holds sizes up to 255.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        // The PDU travels in the pdus extra, and idling the looper afterwards means the app's
        // receiver has already run when this method returns.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu.toByteArray()}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsSentAndOnlyExpectedReplyUnlocks() throws Exception {
        signIn("0", "0");
        StoryActivity reader = openLocked();
        buy(reader);
        // The shadow SmsManager records the message instead of sending it.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("1234", sms.getDestinationAddress());
        assertEquals("READERAPP READ " + StoryActivity.requestCode, sms.getText());
        String code = server.lastPurchaseCode();
        // The code the server issued last must be the one the reader waits for in the reply.
        assertEquals(code, StoryActivity.returnCode);
        // The code is marked paid beforehand, so only the sender and the text decide whether a
        // reply unlocks the chapter.
        server.markPaid(code);
        // This reply has the right code but comes from 5555, not 1234 where the request went, so
        // it must not unlock; the sleep and idle give any background request time to finish before
        // the test checks that nothing was bought.
        receiveSms("5555", "Paid: " + code);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.boughtStories(ReaderTest.EMAIL).isEmpty());
        // This reply comes from the right number without the code, so it shows the failure alert
        // and leaves the chapter locked.
        receiveSms("1234", "Payment failed");
        assertEquals("Pembelian komik gagal !", alert());
        assertFalse(page(reader).contains("tired troll"));
        receiveSms("1234", "Paid: " + code);
        TestServer.waitFor(() -> page(reader).contains("tired troll"));
        assertTrue(server.boughtStories(ReaderTest.EMAIL).contains("103"));
    }

    /** Opens the typed-code dialog of the purchase tab and sends the code. */
    static void typeCode(StoryActivity reader, String code) {
        tab(reader, ComicPurchaseFragment.class).getView().findViewById(R.id.purchase_return_code_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.return_code_entry_input)).setText(code);
        // In this dialog the negative button is the one that sends the code.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void typedCodeMustBePaid() throws Exception {
        signIn("0", "0");
        StoryActivity reader = openLocked();
        // An empty code is refused on the spot: the alert is read without waiting.
        typeCode(reader, "");
        assertEquals("Pembelian komik gagal! Kode pembelian tidak boleh kosong.", alert());
        // The last purchase code was issued but never marked paid in this test, so the server
        // rejects it as invalid.
        typeCode(reader, server.lastPurchaseCode());
        TestServer.waitFor(() -> "Pembelian komik gagal! Kode pembelian anda tidak valid.".equals(alert()));
        assertTrue(server.boughtStories(ReaderTest.EMAIL).isEmpty());
    }

    /** Only a voucher the server knows refills: its points show on the screen and in the drawer header. */
    @Test
    public void refillWithVoucher() throws Exception {
        signIn("0", "0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Position 7 of the home navigation shows the refill views; idling lets them exist before
        // they are looked up.
        home.onPositionSelected(7);
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = home.findViewById(R.id.refill_code_input);
        home.findViewById(R.id.refill_action_button).performClick();
        assertEquals("Error in processing your request ! Your refill code is empty.", alert());
        input.setText("VOUCHER-2014");
        home.findViewById(R.id.refill_action_button).performClick();
        // The server does not know the voucher yet, so the code is refused and the stored cash
        // stays at 0.
        TestServer.waitFor(() -> "Error in processing your request ! Your code not found or already used.".equals(alert()));
        assertEquals("0", Ngomik.userStore.getUserCash());

        // Once the server knows the voucher at 7 points, the same code refills it, and both the
        // refill screen and the header show 0 + 7 = 7.
        server.addVoucher("VOUCHER-2014", 7);
        input.setText("VOUCHER-2014");
        home.findViewById(R.id.refill_action_button).performClick();
        TestServer.waitFor(() -> "Your cash had filled up. Thank you for your transaction.".equals(alert()));
        assertEquals("7", ((TextView) home.findViewById(R.id.current_cash)).getText().toString());
        assertEquals("7", HomeActivity.getProfileHeader(home).coinView.getText().toString());
    }
}
