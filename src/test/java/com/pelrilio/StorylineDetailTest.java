package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** J5: a storyline's chapters and comments, subscribing, and sharing it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StorylineDetailTest.ShareShadow.class)
public class StorylineDetailTest {
    /** Robolectric cannot run the share chooser's package monitor: the intent set last is kept. */
    @Implements(ShareActionProvider.class)
    public static class ShareShadow {
        static Intent shared;

        @Implementation
        protected void setShareIntent(Intent intent) {
            shared = intent;
        }

        @Implementation
        protected View onCreateActionView() {
            return null;
        }
    }

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signInReader(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private StorylineActivity open(String id, String title, int subscribed) throws Exception {
        Storyline line = new Storyline();
        line.parseJson(new JSONObject().put("id", id).put("title", title).put("subscribed", subscribed)
                .put("permalink", "http://stories.example/story/" + id));
        Intent intent = new Intent().putExtra("series_data", line);
        return Robolectric.buildActivity(StorylineActivity.class, intent).setup().get();
    }

    private static String numbers(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            sb.append(((Story) list.getItemAtPosition(i)).getNumber());
        }
        return sb.toString();
    }

    @Test
    public void chaptersNewestFirstSortReversesAndTapOpens() throws Exception {
        StorylineActivity activity = open("11", "The Lantern Road", 1);
        ListView chapters = activity.findViewById(R.id.series_chapter_list);
        TestServer.waitFor(() -> numbers(chapters).length() == 4);
        assertEquals("4321", numbers(chapters));
        activity.findViewById(R.id.sort_button).performClick();
        assertEquals("1234", numbers(chapters));

        chapters.performItemClick(null, 1, 0);
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1", ((Story) read.getParcelableExtra("storyline_data")).getNumber());
    }

    @Test
    public void commentsShown() throws Exception {
        StorylineActivity activity = open("11", "The Lantern Road", 1);
        ListView comments = activity.findViewById(R.id.comment_list);
        TestServer.waitFor(() -> comments.getCount() == 1);
        assertEquals("Reader One", ((Comment) comments.getItemAtPosition(0)).getAuthor());
    }

    @Test
    public void subscribeAndUnsubscribe() throws Exception {
        StorylineActivity activity = open("12", "Harbour Lights", 0);
        Button button = activity.findViewById(R.id.series_subscribe_button);
        assertEquals("Subscribe", button.getText().toString());
        button.performClick();
        TestServer.waitFor(() -> button.getText().toString().equals("Unsubscribe"));
        assertTrue(server.subscriptions("reader@example.com").contains("12"));

        button.performClick();
        TestServer.waitFor(() -> button.getText().toString().equals("Subscribe"));
        assertFalse(server.subscriptions("reader@example.com").contains("12"));
    }

    @Test
    public void shareIntentHasTitleAndPermalink() throws Exception {
        ShareShadow.shared = null;
        open("12", "Harbour Lights", 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = ShareShadow.shared;
        assertEquals("Interesting Story at Comicland!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Read interesting story at Comicland! \"Harbour Lights\" ( http://stories.example/story/12 ).",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
