/*
 * Drawer toggle that reacts to the navigation drawer opening and closing. The first open records,
 * in the fragment and in default shared preferences, that the drawer has been learned. A close
 * posts any action queued on the fragment. Both events refresh the activity's options menu while
 * the fragment is attached.
 */
package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.pelrilio.R;
import com.pelrilio.fragment.NavigationDrawerFragment;

public final class DrawerToggleListener extends DrawerToggle {
    private NavigationDrawerFragment fragment;

    public DrawerToggleListener(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // The constructor's drawable and string parameters are not used; fixed resources go to the
        // super constructor instead.
        super(activity, drawerLayout, R.drawable.ic_drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.fragment = fragment;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // isAdded guards getActivity, which returns null once the fragment is no longer attached.
        if (this.fragment.isAdded()) {
            if (!NavigationDrawerFragment.isLearned(this.fragment)) {
                NavigationDrawerFragment.markLearned(this.fragment, true);
                PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();
            }
            this.fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // The action runs only when both it and the handler exist. It is posted rather than run
        // inline, then cleared so a later close cannot run it again.
        if (NavigationDrawerFragment.getPendingAction(this.fragment) != null && NavigationDrawerFragment.getHandler(this.fragment) != null) {
            NavigationDrawerFragment.getHandler(this.fragment).post(NavigationDrawerFragment.getPendingAction(this.fragment));
            NavigationDrawerFragment.clearPendingAction(this.fragment, null);
        }
        if (this.fragment.isAdded()) {
            this.fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
        }
    }
}
