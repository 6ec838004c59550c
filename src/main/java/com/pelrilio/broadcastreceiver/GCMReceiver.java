/*
 * Subclasses the GCM library's broadcast receiver so that incoming GCM intents go to the service
 * class named by the returned fully qualified string.
 */
package com.pelrilio.broadcastreceiver;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {
    @Override
    protected final String getGCMIntentServiceClassName(final Context context) {
        return "com.pelrilio.service.GCMIntentService";
    }
}
