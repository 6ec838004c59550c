/*
 * Plain stand-in for the Facebook SDK 3.x Request, used because the Facebook SDK and its Graph
 * API cannot be had here. The "me" request answers the user of the session: the id comes from the
 * session's access token (see Session.openForRead), the name is the one given when it opened.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
    private Request() {
    }

    /** Calls back on the main looper; a session that is not open gives a null user and an error. */
    public static void executeMeRequestAsync(final Session session, final GraphUserCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (session == null || !session.isOpened()) {
                    callback.onCompleted(null, new Response("Session is not open"));
                    return;
                }
                String token = session.getAccessToken();
                final String id = token.substring("standin-".length(), token.lastIndexOf('-'));
                final String name = session.userName;
                callback.onCompleted(new GraphUser() {
                    @Override
                    public String getId() {
                        return id;
                    }

                    @Override
                    public String getName() {
                        return name;
                    }
                }, new Response(null));
            }
        });
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }
}
