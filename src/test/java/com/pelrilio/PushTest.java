/*
 * Feeds GCM broadcasts through the app as a device would, then checks what the app posts and what
 * it sends to the server. deliver broadcasts to the app's own package and idles the main looper so
 * the receiver can start the service. It then runs that service's intent by hand, because
 * Robolectric does not run services on its own. pushed delivers a message of one type and returns
 * the last saved intent of the notification with the id that type is expected to use: 1 for
 * broadcast, 2 for story, 3 for storyline. The registration test checks that only an id received
 * while a user is signed in reaches the server.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.activity.StoryActivity;
import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;
import com.pelrilio.model.Storyline;
import com.pelrilio.model.User;
import com.pelrilio.service.GCMIntentService;
import com.pelrilio.stub.ApiServer;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J27: push messages become notifications; the registration id reaches the server for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Robolectric application of the test; broadcasts, services and system services all go
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** As the host does: the GCM broadcast goes to the app's receiver, which starts the service. */
    private void deliver(Intent gcm) {
        // Setting the package limits the broadcast to this app's receivers.
        app.sendBroadcast(gcm.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService takes the intent the receiver used to start the service, and
        // handleIntent runs it on the test thread.
        Robolectric.buildIntentService(GCMIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
    }

    /** The last intent of the notification with that id (under its parent stack). */
    private Intent pushed(String type, String message, int id) {
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type).putExtra("message", message));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The pending intent's saved intents are read through its shadow, and the last one is the
        // screen a tap opens.
        Intent[] intents = shadowOf(shadowOf(manager).getNotification(id).contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void storyMessageOpensReader() {
        // The message is the chapter's JSON, and the reader gets it as a Story parcel under
        // storyline_data, the same extra that ReaderTest.open uses.
        Intent opened = pushed("story", "{\"id\":\"101\",\"number\":\"1\",\"title\":\"The Last Flame\"}", 2);
        assertEquals(StoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.<Story>getParcelableExtra("storyline_data").getId());
    }

    @Test
    public void storylineMessageOpensStoryline() {
        // A storyline message is posted with notification id 3, and its Storyline arrives under
        // series_data instead.
        Intent opened = pushed("storyline", "{\"id\":\"11\",\"title\":\"The Lantern Road\"}", 3);
        assertEquals(StorylineActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.<Storyline>getParcelableExtra("series_data").getId());
    }

    /** A broadcast message is a notification that opens home, and a toast on an open home screen. */
    @Test
    public void broadcastMessageShowsToastOnHome() throws Exception {
        ApiServer server = TestServer.start();
        try {
            TestServer.signInReader(server);
            // The home activity is only built, not kept; it just has to be open when the message
            // arrives.
            Robolectric.buildActivity(HomeActivity.class).setup();
            Intent opened = pushed("broadcast", "Hello", 1);
            // A second idle lets anything the service posted to the main thread, the toast
            // included, run before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("New Message From Panelio : \nHello", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void registrationNeedsSignedInUser() throws Exception {
        ApiServer server = TestServer.start();
        try {
            // An empty User stands for signed out, so the id delivered now must not be sent.
            Ngomik.currentUser = new User();
            deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-out"));
            User user = new User(new JSONObject("{\"id\":\"501\",\"username\":\"reader\",\"email\":\"reader@example.com\"}"));
            Ngomik.userStore.saveUser(user);
            Ngomik.currentUser = user;
            deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-in"));
            // The test waits for the app to set gcm_registered_newest in its settings before it
            // asks the server.
            TestServer.waitFor(() -> Ngomik.settingsStore.preferences.getBoolean("gcm_registered_newest", false));
            // Only reg-in is listed, so the id delivered while signed out never reached the
            // server.
            assertEquals(Collections.singletonList("reg-in"), server.gcmIds("reader@example.com"));
        } finally {
            server.stop();
        }
    }
}
