package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Before Honeycomb there is no action bar, so nothing is read or set.
 */
class ToggleIconLegacy implements ToggleIconFactory {
    @Override
    public Drawable getThemeUpIndicator(Activity activity) {
        return null;
    }

    @Override
    public Object setActionBarUpIndicator(Object state, Activity activity, Drawable upDrawable, int contentDescRes) {
        return state;
    }

    @Override
    public Object setActionBarDescription(Object state, Activity activity, int contentDescRes) {
        return state;
    }
}
