/*
 * Forwards taps on the header back button to OfflineListFragment.navigateBack; the boolean it
 * returns is dropped.
 */
package unnamed;

import android.view.View;

// click listener for back button
final class BackButtonListener implements View.OnClickListener {
    private OfflineListFragment fragment;

    BackButtonListener(OfflineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.navigateBack();
    }
}
