/*
 * A click on the refill button submits the typed code, the same path the Enter key takes in
 * RefillCodeKeyListener.
 */
package unnamed;

import android.view.View;

final class RefillButtonListener implements View.OnClickListener {
    private RefillPointFragment fragment;

    RefillButtonListener(final RefillPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.submitRefill();
    }
}
