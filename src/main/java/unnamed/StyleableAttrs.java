package unnamed;

import com.pelrilio.R;

/**
 * Attribute arrays for obtainStyledAttributes in the Roboto views, in the index order they read
 * (0 font type, 1 underline height, 2 underline colour). The ids sort the same way.
 */
public final class StyleableAttrs {
    public static final int[] RobotoTextView = { R.attr.fontType };
    public static final int[] RobotoCondensedTextView = { R.attr.fontType };
    public static final int[] RobotoCondensedUnderlinedTextView = {
            R.attr.fontType, R.attr.underlineHeight, R.attr.underlineColor };
}
