/*
 * Drives the storyline screen against the local API server. Each test starts a fresh server, signs
 * its reader in, then opens StorylineActivity with a Storyline parsed from JSON built here. The
 * tests check the chapter list's order and its sort toggle, that tapping a chapter starts
 * StoryActivity with that Story, the comment list, subscribing as the server stores it, and the
 * share text. Server answers arrive through the main looper, so every check that needs them polls
 * with TestServer.waitFor.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ActivityChooserModel;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Comment;
import com.pelrilio.model.Story;
import com.pelrilio.model.Storyline;
import com.pelrilio.stub.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J5: a storyline's chapters and comments, subscribing, and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class StorylineDetailTest {
    /**
     * A new server is started for every test, so subscriptions changed by one test do not carry
     * into the next.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // This must come after start, because the reader's user record is read from the running
        // server.
        TestServer.signInReader(server);
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port and threads before the next test starts another.
        server.stop();
    }

    /**
     * Builds the Storyline through parseJson, as if it came from a server answer. The subscribed
     * value (1 or 0) sets the subscribe button's first label, and permalink is the link the share
     * text quotes. Calling setup() takes the activity through create, start and resume.
     */
    private StorylineActivity open(String id, String title, int subscribed) throws Exception {
        Storyline line = new Storyline();
        line.parseJson(new JSONObject().put("id", id).put("title", title).put("subscribed", subscribed)
                .put("permalink", "http://stories.example/story/" + id));
        Intent intent = new Intent().putExtra("series_data", line);
        return Robolectric.buildActivity(StorylineActivity.class, intent).setup().get();
    }

    private static String numbers(ListView list) {
        StringBuilder sb = new StringBuilder();
        // List positions count header views first, so starting at getHeaderViewsCount skips them.
        // With one header and four chapters, i runs from 1 to 4.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            sb.append(((Story) list.getItemAtPosition(i)).getNumber());
        }
        return sb.toString();
    }

    @Test
    public void chaptersNewestFirstSortReversesAndTapOpens() throws Exception {
        StorylineActivity activity = open("11", "The Lantern Road", 1);
        ListView chapters = activity.findViewById(R.id.series_chapter_list);
        // Chapters arrive from the server asynchronously. Four characters means all four
        // single-digit chapter numbers are in.
        TestServer.waitFor(() -> numbers(chapters).length() == 4);
        assertEquals("4321", numbers(chapters));
        activity.findViewById(R.id.sort_button).performClick();
        assertEquals("1234", numbers(chapters));

        // Position 1 is expected to be chapter 1 of the list, which is now ascending. This holds
        // when the list has one header view.
        chapters.performItemClick(null, 1, 0);
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1", ((Story) read.getParcelableExtra("storyline_data")).getNumber());
    }

    @Test
    public void commentsShown() throws Exception {
        StorylineActivity activity = open("11", "The Lantern Road", 1);
        ListView comments = activity.findViewById(R.id.comment_list);
        // Comments load asynchronously too, so the test waits until exactly one has arrived.
        TestServer.waitFor(() -> comments.getCount() == 1);
        assertEquals("Reader One", ((Comment) comments.getItemAtPosition(0)).getAuthor());
    }

    @Test
    public void subscribeAndUnsubscribe() throws Exception {
        // Storyline 12 opens unsubscribed, so the first click subscribes and the second
        // unsubscribes.
        StorylineActivity activity = open("12", "Harbour Lights", 0);
        Button button = activity.findViewById(R.id.series_subscribe_button);
        assertEquals("Subscribe", button.getText().toString());
        button.performClick();
        // Waits for the label to flip before reading the server's stored subscriptions for the
        // reader.
        TestServer.waitFor(() -> button.getText().toString().equals("Unsubscribe"));
        assertTrue(server.subscriptions("reader@example.com").contains("12"));

        button.performClick();
        TestServer.waitFor(() -> button.getText().toString().equals("Subscribe"));
        assertFalse(server.subscriptions("reader@example.com").contains("12"));
    }

    /** The intent the share menu's chooser was given last (all share menus keep one history). */
    private static Intent shared(Activity activity) {
        // Idles the main looper so that work posted to it runs before the chooser model is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser model is looked up by history file name, and every share provider using the
        // default name shares it. So this returns whichever share intent was set last, not one
        // tied to the activity passed in.
        return ActivityChooserModel.get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
    }

    /** J10: the storyline screen, then the chapter tapped in it, share the storyline's title and permalink. */
    @Test
    public void shareIntentHasTitleAndPermalink() throws Exception {
        StorylineActivity activity = open("11", "The Lantern Road", 1);
        Intent share = shared(activity);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertEquals("Read interesting story at Comicland! \"The Lantern Road\" ( http://stories.example/story/11 ).",
                share.getStringExtra(Intent.EXTRA_TEXT));

        ListView chapters = activity.findViewById(R.id.series_chapter_list);
        TestServer.waitFor(() -> numbers(chapters).length() == 4);
        // In the default newest-first order, position 4 is the last row, chapter 1, which matches
        // the part #1 in the expected text.
        chapters.performItemClick(null, 4, 0);
        Intent read = shadowOf(activity).getNextStartedActivity();
        // Starting StoryActivity from the captured intent lets its share menu replace the intent
        // in the shared history.
        ReaderTest.page(Robolectric.buildActivity(StoryActivity.class, read).setup().get());
        // Passing the storyline activity still yields the chapter's intent, because the share
        // history is shared.
        share = shared(activity);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        // This text quotes the chapter's own permalink from the Story extra, not the storyline's
        // permalink.
        assertEquals("Read interesting story at Panelia! \"The Lantern Road\" part #1 page #1 ( "
                + ((Story) read.getParcelableExtra("storyline_data")).getPermalink() + " ).", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
