/*
 * Plain stand-in for the Facebook SDK 3.x Session, used because the Facebook SDK and its sign-in
 * service cannot be had here. Only the members the app calls. Opening a session signs in as the
 * account named by Session.signInAs(id, name) or, failing that, the system properties
 * pelrilio.facebook.id / pelrilio.facebook.name; with neither, opening fails and the callback gets
 * the exception. The callback always runs on the main looper.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.security.SecureRandom;

public class Session {
    private static Session activeSession;
    private static String signInId;
    private static String signInName;

    private SessionState state = SessionState.CREATED;
    private String accessToken;
    String userName;

    public Session(Context context) {
    }

    /** Names the Facebook account the next opened session signs in as; null id clears it. */
    public static void signInAs(String id, String name) {
        signInId = id;
        signInName = name;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public static Session openActiveSession(Activity activity, Fragment fragment, boolean allowLoginUi, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        session.openForRead(new OpenRequest(fragment).setCallback(callback));
        return session;
    }

    /**
     * Opens with a fresh access token of the form "standin-&lt;user id&gt;-&lt;random hex&gt;", so
     * Request can tell the user from the token.
     */
    public void openForRead(OpenRequest request) {
        String id = signInId != null ? signInId : System.getProperty("pelrilio.facebook.id");
        String name = signInId != null ? signInName : System.getProperty("pelrilio.facebook.name");
        Exception error = null;
        if (id == null || id.trim().isEmpty()) {
            state = SessionState.CLOSED_LOGIN_FAILED;
            error = new Exception("Facebook sign-in is not available: no account is set for this device");
        } else {
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            StringBuilder token = new StringBuilder("standin-").append(id.trim()).append('-');
            for (byte b : random) {
                token.append(String.format("%02x", b));
            }
            accessToken = token.toString();
            userName = (name == null || name.trim().isEmpty()) ? "Facebook user " + id.trim() : name.trim();
            state = SessionState.OPENED;
        }
        final StatusCallback callback = request.callback;
        final SessionState reported = state;
        final Exception exception = error;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.call(Session.this, reported, exception);
                }
            });
        }
    }

    public final boolean isOpened() {
        return state == SessionState.OPENED;
    }

    public final boolean isClosed() {
        return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
    }

    public final SessionState getState() {
        return state;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final void closeAndClearTokenInformation() {
        state = SessionState.CLOSED;
        accessToken = null;
    }

    public static final class OpenRequest {
        StatusCallback callback;

        public OpenRequest(Fragment fragment) {
        }

        public final OpenRequest setCallback(StatusCallback statusCallback) {
            callback = statusCallback;
            return this;
        }
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
