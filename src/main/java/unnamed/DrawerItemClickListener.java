/*
 * Routes taps on navigation drawer rows to NavigationDrawerFragment.selectItemFrom, together with
 * the tapped row's position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelrilio.fragment.NavigationDrawerFragment;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    private NavigationDrawerFragment fragment;

    public DrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is forwarded, with a fixed true flag; the tapped view and the row id
        // are not used.
        NavigationDrawerFragment.selectItemFrom(this.fragment, position, true);
    }
}
