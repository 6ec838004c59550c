/*
 * Plain stand-in for the GCM client library's GCMBroadcastReceiver, used because Google's GCM push
 * library and service cannot be had here. It hands every received GCM intent (action and extras)
 * to the intent service named by getGCMIntentServiceClassName.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setClassName(context, getGCMIntentServiceClassName(context));
        context.startService(service);
    }

    protected String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
