/*
 * Declares the fragment operations a host must supply, such as finding, saving, restoring and
 * swapping fragments, along with a process-wide wake lock slot.
 */
package unnamed;

import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public abstract class FragmentHost
{

    /**
     * Static, so every host shares the one lock; nothing here acquires or releases it.
     */
    public static PowerManager.WakeLock wakeLock;

    public abstract FragmentTransaction getFragmentManager();

    public abstract Fragment.SavedState saveFragmentState(Fragment fragment);

    public abstract Fragment findFragmentById(int id);

    public abstract Fragment restoreFragment(Bundle b, String tag);

    public abstract Fragment findFragmentByTag(String tag);

    public abstract void swapFragments(int resId, int pos);

    public abstract boolean isStateSaved();

    public abstract void putFragment(Bundle b, String tag , Fragment f);
}
