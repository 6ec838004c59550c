/*
 * TextView that draws its text in one of five bundled Roboto Condensed font files, chosen by an
 * int font type: 0 Regular, 1 Thin, 2 Light, 3 LightItalic, 4 Bold, and anything else Regular. The
 * XML constructors pass the attribute value to setFontType, which stores it and calls applyFont.
 * applyFont loads the file through TypefaceCache.loadTypeface. In the layout editor no typeface is
 * loaded.
 */
package com.pelrilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelrilio.R;

import unnamed.TypefaceCache;

/**
 * Roboto Condensed
 * Regular
 * Thin
 * Light
 * LightItalic
 * Bold
 */
public class RobotoCondensedTextView extends TextView {

    /**
     * Starts at 0 (Regular), so calling setFontType(0) on a new view counts as no change.
     */
    private int fontType = 0;

    /**
     * Code-built views get Regular because fontType is already 0 when applyFont runs.
     */
    public RobotoCondensedTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public RobotoCondensedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fontType attribute holds the font type, and 0 (Regular) is used when it is absent. The
        // finally block recycles the TypedArray even if reading throws.
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RobotoCondensedTextView, 0, 0);
        try {
            int font = a.getInteger(R.styleable.RobotoCondensedTextView_fontType, 0);
            setFontType(font);
        } finally {
            a.recycle();
        }
        // This call is needed for type 0: setFontType skips a value equal to the starting 0, so
        // without it Regular would never be set. For other types the font is applied twice.
        applyFont(context);
    }

    public RobotoCondensedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RobotoCondensedTextView, 0, 0);
        try {
            int font = a.getInteger(R.styleable.RobotoCondensedTextView_fontType, 0);
            setFontType(font);
        } finally {
            a.recycle();
        }
        applyFont(context);
    }

    /**
     * An out-of-range type such as 7 loads the Regular file but stays stored as 7. Edit mode skips
     * loading, so the view keeps its default typeface.
     */
    private void applyFont(Context context) {
        if (!isInEditMode()) {
            switch (fontType) {
                case 0: // Regular
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-Regular.ttf"));
                    break;
                case 1: // Thin
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-Thin.ttf"));
                    break;
                case 2: // Light
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-Light.ttf"));
                    break;
                case 3: // LightItalic
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-LightItalic.ttf"));
                    break;
                case 4: // Bold
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-Bold.ttf"));
                    break;
                default:
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-Regular.ttf"));
                    break;
            }
        }
    }

    public void setFontType(int fontType) {
        // Stores the value and loads its typeface through applyFont.
        if (this.fontType != fontType) {
            this.fontType = fontType;
            applyFont(getContext());
            invalidate();
        }
    }
}
