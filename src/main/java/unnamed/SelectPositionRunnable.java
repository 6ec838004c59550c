/*
 * Queued call that reports a restored drawer position when run; the callbacks are looked up on the
 * fragment at run time and skipped if null.
 */
package unnamed;

import com.pelrilio.fragment.NavigationDrawerFragment;

public final class SelectPositionRunnable implements Runnable {
    private NavigationDrawerFragment fragment;
    private int position;

    public SelectPositionRunnable(NavigationDrawerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        if (NavigationDrawerFragment.getCallbacks(this.fragment) != null) {
            NavigationDrawerFragment.getCallbacks(this.fragment).onPositionRestored(this.position);
        }
    }
}
