package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Reads the theme's up indicator; the action bar offers no public setter for it before API 18.
 */
class ToggleIconHoneycomb extends ToggleIconLegacy {
    @Override
    public Drawable getThemeUpIndicator(Activity activity) {
        final TypedArray a = activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        final Drawable result = a.getDrawable(0);
        a.recycle();
        return result;
    }
}
