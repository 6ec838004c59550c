package com.pelrilio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;
import com.pelrilio.stub.ApiServer;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Starts the local API server for a test, points the app at it, and waits for answers. */
public final class TestServer {

    public static ApiServer start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("pelrilio.api.base", server.baseUrl());
        return server;
    }

    /** Signs the server's reader in, as the app keeps a signed-in user. */
    public static User signInReader(ApiServer server) throws Exception {
        User user = new User(new JSONObject(server.user("reader@example.com").toString()));
        Ngomik.userStore.saveUser(user);
        Ngomik.currentUser = user;
        return user;
    }

    /** Runs the main looper until the condition holds (answers arrive on it), for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
