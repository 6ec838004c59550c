/*
 * Checks that a saved user survives a simulated restart, done by clearing Ngomik.currentUser and
 * rerunning the application's onCreate, which must load the user back from userStore. It then
 * checks that clearAppData wipes both the stored user and the cached JSON.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J0/J24: the signed-in user outlives a restart of the app and goes with End session. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @Test
    public void userComesBackAfterRestartAndGoesWithClearAppData() throws Exception {
        Ngomik.userStore.saveUser(new User(new JSONObject(
                "{\"id\":\"501\",\"username\":\"reader\",\"email\":\"reader@example.com\","
                + "\"display_name\":\"Reader\",\"cash\":\"7\"}")));
        // A cache entry is stored so the test can show that clearAppData removes cached content as
        // well as the user.
        Ngomik.contentDb.saveCachedJson("https://api.comics.example/v1/storyline/all/created/desc", "[]");

        // Nulling currentUser first means the assertions below can pass only if onCreate restored
        // the user.
        Ngomik.currentUser = null;
        ((Ngomik) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("501", Ngomik.currentUser.getId());
        assertEquals("reader@example.com", Ngomik.currentUser.getEmail());
        assertEquals("7", Ngomik.currentUser.getCash());

        Ngomik.clearAppData(RuntimeEnvironment.getApplication());
        assertTrue(Ngomik.userStore.loadUser().isIncomplete());
        assertEquals(null, Ngomik.contentDb.getCachedJson("https://api.comics.example/v1/storyline/all/created/desc"));
    }
}
