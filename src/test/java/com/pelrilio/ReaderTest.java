/*
 * Opens chapters in StoryActivity against the stub API server, with a reader signed in before each
 * test. It checks page display, the chapter list, comments, thumbs up, subscription and recovery
 * after a failed connection. The static helpers are shared with PurchaseTest: open builds the
 * activity from the server's story list, tab finds a fragment that has a view, page waits for the
 * page tab and returns its HTML, and alert returns the latest dialog's message after idling the
 * main looper. Tests call page first, so the chapter has loaded before they use menus or the
 * pager.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;
import com.pelrilio.stub.ApiServer;

import java.net.URL;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ComicPageFragment;
import unnamed.StoryListFragment;

/** J6-J10: the reader opens a chapter from the server, with its chapter list, comments, thumbs up and subscribe. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * PurchaseTest also uses this to query the server's records for the same reader.
     */
    static final String EMAIL = "reader@example.com";
    ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signInReader(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the chapter as the grids do: the Story of the server's list in extra storyline_data. */
    static StoryActivity open(ApiServer server, String id) throws Exception {
        // The list is fetched straight from the stub server with the user's email hash as
        // google_token, so the Story holds exactly what the list endpoint returns.
        String list = new String(new URL(server.baseUrl() + "/v1/story?limit=50&google_token="
                + Ngomik.currentUser.getEmailHash()).openStream().readAllBytes(), "UTF-8");
        JSONArray data = new JSONObject(list).getJSONArray("data");
        Story story = null;
        for (int i = 0; i < data.length(); i++) {
            // If no row has that id, story stays null and the activity is started with a null
            // extra.
            if (data.getJSONObject(i).getString("id").equals(id)) story = new Story(data.getJSONObject(i));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class).putExtra("storyline_data", story);
        return Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
    }

    static <T extends Fragment> T tab(StoryActivity reader, Class<T> type) {
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            // Only a fragment with a view counts, so null means no tab of that type currently has
            // a view; the first match in the manager's list wins.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** The HTML shown in the page tab, once there. */
    static String page(StoryActivity reader) {
        TestServer.waitFor(() -> tab(reader, ComicPageFragment.class) != null);
        WebView web = tab(reader, ComicPageFragment.class).getView().findViewById(R.id.comic_page_image);
        // The page is loaded as HTML with a base URL, so the shadow's last loadDataWithBaseURL
        // call holds it.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    static String alert() {
        // Idling first lets a dialog posted by a finished callback appear; null means no dialog
        // has been shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void opensChapterAndBarsComeBackOnTap() throws Exception {
        StoryActivity reader = open(server, "101");
        assertTrue(page(reader).contains("The village goes dark.") && page(reader).contains("/img/page-101-1.png"));
        View pager = reader.findViewById(R.id.comic_view_pager);
        // After 13 seconds of looper time without a tap, the pager's system UI must carry the
        // low-profile flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // A tap on the page content clears that flag again.
        tab(reader, ComicPageFragment.class).getView().findViewById(R.id.content_wrapper).performClick();
        assertEquals(0, pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Test
    public void chapterListMarksCurrentChapter() throws Exception {
        StoryActivity reader = open(server, "102");
        page(reader);
        // Pager item 1 is the chapter list tab.
        reader.getPager().setCurrentItem(1);
        // On the stub server the list for chapter 102 has four rows, so the rows are read only
        // once all four have arrived.
        TestServer.waitFor(() -> tab(reader, StoryListFragment.class) != null
                && ((ListView) tab(reader, StoryListFragment.class).getView().findViewById(R.id.comic_series_list)).getCount() == 4);
        ListView list = tab(reader, StoryListFragment.class).getView().findViewById(R.id.comic_series_list);
        for (int i = 0; i < 4; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The current row is found by its "#2 " title prefix; only that row gets the grey
            // background and the visible here marker.
            boolean current = ((TextView) row.findViewById(R.id.comic_title)).getText().toString().startsWith("#2 ");
            assertEquals(current ? 0xFFDDDDDD : 0xFFFFFFFF, ((ColorDrawable) row.getBackground()).getColor());
            assertEquals(current ? View.VISIBLE : View.GONE, row.findViewById(R.id.right_here_navigation).getVisibility());
        }
    }

    @Test
    public void commentsLoadAndPostedCommentComesFirst() throws Exception {
        StoryActivity reader = open(server, "101");
        page(reader);
        // The comment menu item opens the dialog that StoryActivity.getCommentDialog returns.
        shadowOf(reader).clickMenuItem(R.id.action_comment);
        ListView list = StoryActivity.getCommentDialog(reader).findViewById(R.id.comment_list);
        // The server has two comments for chapter 101 before anything is posted.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
        EditText input = StoryActivity.getCommentDialog(reader).findViewById(R.id.comment_entry_input);
        View send = StoryActivity.getCommentDialog(reader).findViewById(R.id.comment_send_button);
        // Whitespace alone counts as empty and is refused with an alert, read without waiting.
        input.setText("   ");
        send.performClick();
        assertEquals("Komentar anda tidak boleh kosong !", alert());
        input.setText("Nice lantern :)");
        send.performClick();
        // After posting there are three rows, and the new comment sits at index 0, so posted
        // comments come first and the input is cleared.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Reader One", ((TextView) row.findViewById(R.id.comment_author)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.comment_content)).getText().toString().startsWith("Nice lantern"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void thumbsUpIsCounted() throws Exception {
        StoryActivity reader = open(server, "101");
        page(reader);
        shadowOf(reader).clickMenuItem(R.id.action_thumbsup);
        TestServer.waitFor(() -> "Thank you for your feedback".equals(alert()));
        // The story is read back from the server, where its thumb count must now be 13.
        assertTrue(new String(new URL(server.baseUrl() + "/v1/story/101").openStream().readAllBytes()).contains("\"thumb_count\":13"));
    }

    @Test
    public void subscribesFromReader() throws Exception {
        StoryActivity reader = open(server, "201");
        page(reader);
        shadowOf(reader).clickMenuItem(R.id.action_subscribe_comic);
        TestServer.waitFor(() -> "You had subscibed to this comic!".equals(alert()));
        // Subscribing from chapter 201 must add 12 to the reader's subscriptions on the server.
        assertTrue(server.subscriptions(EMAIL).contains("12"));
    }

    @Test
    public void retryAfterServerFailure() throws Exception {
        // The pelrilio.api.base property redirects the app's requests to port 1 on localhost,
        // which refuses them; open still reads the list straight from the real server, so only the
        // app's own load fails.
        System.setProperty("pelrilio.api.base", "http://127.0.0.1:1");
        StoryActivity reader = open(server, "101");
        View panel = reader.findViewById(R.id.connection_failure_notification);
        TestServer.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Internet connection error!", ((TextView) reader.findViewById(R.id.notification_message)).getText().toString());
        assertNull(tab(reader, ComicPageFragment.class));
        // The base URL is restored before retry is tapped, so the same activity loads without
        // being reopened.
        System.setProperty("pelrilio.api.base", server.baseUrl());
        reader.findViewById(R.id.button_retry).performClick();
        // One second of looper time lets the retry hide the failure panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(page(reader).contains("The village goes dark."));
    }
}
