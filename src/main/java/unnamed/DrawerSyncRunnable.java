/*
 * Wraps syncState in a Runnable so it can be queued to run later; the toggle is looked up on the
 * fragment at run time, not at construction.
 */
package unnamed;

import com.pelrilio.fragment.NavigationDrawerFragment;

// Syncs the state of the drawer toggle
public final class DrawerSyncRunnable implements Runnable {
    private NavigationDrawerFragment fragment;

    public DrawerSyncRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NavigationDrawerFragment.getDrawerToggle(this.fragment).syncState();
    }
}
