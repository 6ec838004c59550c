/*
 * A Robolectric test that drives StoryActivity against a stub ApiServer. Each chapter is looked up
 * in the server's story list and opened through the same "storyline_data" extra the lists use.
 * After each open, the test checks the ad counter in settingsStore and whether a dialog appeared.
 * It then clicks the ad's button and checks what the server recorded.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;
import com.pelrilio.stub.ApiServer;

import java.net.URL;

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


/** J29: an interstitial on every fourth free chapter opened; its click is reported. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String EMAIL = "reader@example.com";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        // Before each test a fresh stub server starts and the reader signs in; stop shuts it down
        // afterwards.
        server = TestServer.start();
        TestServer.signInReader(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Depth-first search that returns the first Button in a view tree, or null; it finds the ad
     * dialog's button without knowing its id.
     */
    private static Button button(View v) {
        if (v instanceof Button) return (Button) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    /** Opens the chapter as the lists do, and waits until its pages are shown. */
    private void open(String id) throws Exception {
        // Reads up to 50 stories over plain HTTP and opens the one whose id matches; if none
        // matches, nothing opens and the caller's counter assertion fails.
        JSONArray data = new JSONObject(new String(new URL(server.baseUrl() + "/v1/story?limit=50").openStream().readAllBytes(), "UTF-8")).getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            if (data.getJSONObject(i).getString("id").equals(id)) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class).putExtra("storyline_data", new Story(data.getJSONObject(i)));
                StoryActivity reader = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
                // The caller checks counters only once the chapter's pages have arrived in the
                // pager.
                TestServer.waitFor(() -> reader.getPager().getAdapter().getCount() > 0);
            }
        }
    }

    /** Free chapters count 1, 2, 3 (a paid one does not); the fourth shows the ad and resets. */
    @Test
    public void fourthFreeChapterShowsAdWhoseClickIsReported() throws Exception {
        // Free chapters 101, 102 and 201 raise the counter to 1, 2 and 3.
        String[] free = {"101", "102", "201"};
        for (int i = 0; i < free.length; i++) {
            open(free[i]);
            assertEquals(i + 1, Ngomik.settingsStore.getAdCounter());
        }
        // Paid chapter 103 leaves the counter at 3 and shows no dialog.
        open("103");
        assertEquals(3, Ngomik.settingsStore.getAdCounter());
        assertNull(ShadowDialog.getLatestDialog());

        // Chapter 202 is the fourth free one, so the ad shows and the counter drops to 0.
        open("202");
        assertEquals(0, Ngomik.settingsStore.getAdCounter());
        Dialog ad = ShadowDialog.getLatestDialog();

        // Cash is changed on the server before the click, so seeing "5" locally means the click
        // report and the profile refresh have finished.
        server.user(EMAIL).put("cash", "5");
        button(ad.getWindow().getDecorView()).performClick();
        TestServer.waitFor(() -> "5".equals(Ngomik.currentUser.getCash()));
        // Exactly one ad view is recorded: chapter 202, with type "clicked".
        assertEquals(1, server.adViews(EMAIL).size());
        assertEquals("202", server.adViews(EMAIL).get(0).getString("item_id"));
        assertEquals("clicked", server.adViews(EMAIL).get(0).getString("type"));
    }
}
