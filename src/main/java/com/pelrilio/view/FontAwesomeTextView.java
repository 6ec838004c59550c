/*
 * A TextView whose three constructors each call applyFont, so views inflated from layouts and
 * views built in code alike draw their text with the icon font that TypefaceCache loads.
 */
package com.pelrilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.TypefaceCache;

/**
 * Shows its text in the FontAwesome icon font (fonts/fontawesome-webfont.ttf).
 */
public class FontAwesomeTextView extends TextView {

    public FontAwesomeTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public FontAwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public FontAwesomeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // The layout editor's preview skips the font, so the view keeps its default typeface
        // there.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.loadTypeface(context, "fonts/fontawesome-webfont.ttf"));
        }
    }
}
