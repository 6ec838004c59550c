/*
 * TextView that draws its text in one of five bundled Roboto font files, chosen by an int font
 * type: 0 Regular, 1 Thin, 2 Light, 3 LightItalic, 4 Bold, and anything else Regular. The XML
 * constructors pass the attribute value to setFontType, which calls applyFont to load the file
 * through TypefaceCache.loadTypeface. In the layout editor no typeface is loaded.
 */
package com.pelrilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelrilio.R;

import unnamed.TypefaceCache;

/**
 * Roboto
 * Regular
 * Thin
 * Light
 * LightItalic
 * Bold
 */
public class RobotoTextView extends TextView {

    /**
     * Starts at 0, so calling setFontType(0) on a fresh view changes nothing.
     */
    private int fontType = 0;

    /**
     * Code-built views get Regular, since fontType is still 0.
     */
    public RobotoTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fontType attribute holds the font type and defaults to 0. The finally block recycles the
        // TypedArray even when reading fails.
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RobotoTextView, 0, 0);
        try {
            int font = a.getInteger(R.styleable.RobotoTextView_fontType, 0);
            setFontType(font);
        } finally {
            a.recycle();
        }
        // Needed for type 0: setFontType ignores a value equal to the starting 0, so without this
        // call Regular would never load. Other types are applied twice.
        applyFont(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RobotoTextView, 0, 0);
        try {
            int font = a.getInteger(R.styleable.RobotoTextView_fontType, 0);
            setFontType(font);
        } finally {
            a.recycle();
        }
        applyFont(context);
    }

    /**
     * An unknown type such as 9 loads the Regular file while the field keeps 9.
     */
    private void applyFont(Context context) {
        if (!isInEditMode()) {
            switch (fontType) {
                case 0: // Regular
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
                    break;
                case 1: // Thin
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Thin.ttf"));
                    break;
                case 2: // Light
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Light.ttf"));
                    break;
                case 3: // LightItalic
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-LightItalic.ttf"));
                    break;
                case 4: // Bold
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Bold.ttf"));
                    break;
                default:
                    setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
                    break;
            }
        }
    }

    public void setFontType(int fontType) {
        // Stores the value and loads its typeface through applyFont, only on change.
        if (this.fontType != fontType) {
            this.fontType = fontType;
            applyFont(getContext());
            invalidate();
        }
    }
}
