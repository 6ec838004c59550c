package com.pelrilio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrilio.stub.ApiServer;

import java.util.function.BooleanSupplier;

/** Starts the local API server for a test, points the app at it, and waits for answers. */
public final class TestServer {

    public static ApiServer start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("pelrilio.api.base", server.baseUrl());
        return server;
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
