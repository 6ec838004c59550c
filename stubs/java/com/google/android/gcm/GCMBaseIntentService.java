/*
 * Plain stand-in for the GCM client library's GCMBaseIntentService, used because Google's GCM push
 * library and service cannot be had here. It dispatches the GCM intents handed over by
 * GCMBroadcastReceiver to the callbacks the app's service overrides.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + String.join(",", senderIds));
    }

    /**
     * RECEIVE goes to onMessage, or to onDeletedMessages for message_type "deleted_messages".
     * REGISTRATION goes to onRegistered, onUnregistered, or for an error to onRecoverableError
     * (SERVICE_NOT_AVAILABLE) or onError.
     */
    @Override
    public final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                onDeletedMessages(context);
            } else {
                onMessage(context, intent);
            }
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            String error = intent.getStringExtra("error");
            if (intent.getStringExtra("registration_id") != null) {
                onRegistered(context, intent.getStringExtra("registration_id"));
            } else if (intent.getStringExtra("unregistered") != null) {
                onUnregistered(context, intent.getStringExtra("unregistered"));
            } else if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                onRecoverableError(context, error);
            } else if (error != null) {
                onError(context, error);
            }
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    /** The server deleted pending messages. */
    protected void onDeletedMessages(Context context) {
    }

    protected abstract void onError(Context context, String errorId);

    /** Returns true when a retry is wanted; this stand-in has no service to retry against. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);
}
