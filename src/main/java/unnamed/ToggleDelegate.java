package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Supplies the up indicator in place of the action bar's theme.
 */
public interface ToggleDelegate {
    Drawable getThemeUpIndicator();
}
