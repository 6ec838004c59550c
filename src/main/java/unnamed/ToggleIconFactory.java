package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Sets the action bar's up indicator and its description. The returned state is handed back on
 * the next call.
 */
interface ToggleIconFactory {
    Drawable getThemeUpIndicator(Activity activity);

    Object setActionBarUpIndicator(Object state, Activity activity, Drawable upDrawable, int contentDescRes);

    Object setActionBarDescription(Object state, Activity activity, int contentDescRes);
}
