/*
 * Overrides the two setters of ToggleIconLegacy and inherits the theme lookup from
 * ToggleIconHoneycomb; each setter returns the state argument unchanged.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * API 18 and up: the action bar takes the indicator and its description directly.
 */
class ToggleIconJellyBeanMr2 extends ToggleIconHoneycomb {
    @Override
    public Object setActionBarUpIndicator(Object state, Activity activity, Drawable upDrawable, int contentDescRes) {
        final ActionBar actionBar = activity.getActionBar();
        // getActivity().getActionBar() is null when the activity has no action bar, and then
        // nothing is set.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(upDrawable);
            // The description is a string resource id, set together with the new indicator.
            actionBar.setHomeActionContentDescription(contentDescRes);
        }
        return state;
    }

    @Override
    public Object setActionBarDescription(Object state, Activity activity, int contentDescRes) {
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(contentDescRes);
        }
        return state;
    }
}
