/*
 * Fills a host gap, not part of the app: Robolectric has no package-monitor callback
 * (IPackageManager.registerPackageMonitorCallback), which the share menu's ShareActionProvider
 * registers through ActivityChooserModel. Registered for every Robolectric run in
 * src/test/resources/robolectric.properties, it makes registering and unregistering do nothing,
 * so the app's own share menu is built and its share intent set.
 */
package com.pelrilio.stub;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class PackageMonitorShadow {
    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {
    }

    @Implementation
    protected void unregister() {
    }
}
