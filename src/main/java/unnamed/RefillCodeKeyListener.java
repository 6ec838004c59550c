/*
 * Submits the refill code when Enter arrives in the code field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class RefillCodeKeyListener implements View.OnKeyListener {
    private RefillPointFragment fragment;

    RefillCodeKeyListener(final RefillPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        final boolean isEnterKeyPressed;

        // Only the key code is checked, not the event action.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            this.fragment.submitRefill();
            isEnterKeyPressed = true;
        } else {
            isEnterKeyPressed = false;
        }

        // Returning true consumes Enter so the field does not handle it; any other key returns
        // false and is handled normally.
        return isEnterKeyPressed;
    }
}
