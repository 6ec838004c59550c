/*
 * Shows an incoming broadcast message as a long toast while briefly holding a wake lock that turns
 * the screen on. The lock is stored in a static field on the fragment host, so it is shared with
 * any other code using that field.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Toast;

import com.pelrilio.activity.HomeActivity;

public final class DisplayMessageReceiver extends BroadcastReceiver {
	
	private HomeActivity activity;
	
	public DisplayMessageReceiver(HomeActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String newMessage = extras.getString("message");
        Context appContext = activity.getApplicationContext();
        // An earlier lock is released before a new one replaces it.
        if (FragmentHost.wakeLock != null) FragmentHost.wakeLock .release();
        PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, and ON_AFTER_RELEASE keeps it on a
        // little after release, so the toast can be seen.
        FragmentHost.wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "WakeLock");
        FragmentHost.wakeLock.acquire();
        Toast.makeText(activity.getApplicationContext(), "New Message From Panelio : \n" + newMessage, Toast.LENGTH_LONG).show();
        if (FragmentHost.wakeLock != null) FragmentHost.wakeLock.release();
        // Clearing the field lets the next message start without a lock.
        FragmentHost.wakeLock = null;
    }
}
