/*
 * TextView with the same five Roboto Condensed font types as the plain variant, plus a solid bar
 * drawn along its bottom edge. The XML constructors read the font type, bar color and bar height
 * from attributes and route them through the setters. The code-only constructor leaves the height
 * at 0, so no bar is visible. onDraw paints the bar with underlinePaint after the text, and
 * setUnderlineHeight grows the bottom padding by the bar height so the text is not covered.
 */
package com.pelrilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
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
public class RobotoCondensedUnderlinedTextView extends TextView {

    /**
     * Holds the bar color; setUnderlineColor compares against this paint's color to detect a
     * change.
     */
    private final Paint underlinePaint = new Paint();
    private int fontType = 0;
    /**
     * Mirrors the paint color and is set together with it.
     */
    private int underlineColor;
    /**
     * Bar height in pixels, never negative. It starts at 0 and is always the amount already added
     * to the bottom padding.
     */
    private int underlineHeight;

    public RobotoCondensedUnderlinedTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public RobotoCondensedUnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RobotoCondensedUnderlinedTextView, 0, 0);
        try {
            // The font type defaults to 0, the underline color to the app color resource, and the
            // height to 1 px.
            int font = a.getInteger(R.styleable.RobotoCondensedUnderlinedTextView_fontType, 0);
            setFontType(font);
            setUnderlineColor(a.getColor(R.styleable.RobotoCondensedUnderlinedTextView_underlineColor, context.getResources().getColor(R.color.ngomik_color)));
            setUnderlineHeight(a.getDimensionPixelSize(R.styleable.RobotoCondensedUnderlinedTextView_underlineHeight, 1));
        } finally {
            a.recycle();
        }
        // Needed when the font type is 0, since setFontType ignores a value equal to the starting
        // 0.
        applyFont(context);
    }

    public RobotoCondensedUnderlinedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RobotoCondensedUnderlinedTextView, 0, 0);
        try {
            int font = a.getInteger(R.styleable.RobotoCondensedUnderlinedTextView_fontType, 0);
            setFontType(font);
            setUnderlineColor(a.getColor(R.styleable.RobotoCondensedUnderlinedTextView_underlineColor, context.getResources().getColor(R.color.ngomik_color)));
            setUnderlineHeight(a.getDimensionPixelSize(R.styleable.RobotoCondensedUnderlinedTextView_underlineHeight, 1));
        } finally {
            a.recycle();
        }
        applyFont(context);
    }

    /**
     * Type 0 and any unknown value load the Regular file; nothing is loaded in edit mode.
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills a full-width strip of underlineHeight pixels at the bottom, over what super drew.
        // For a view 48 high with height 2, the strip spans y 46 to 48; height 0 draws nothing.
        canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), underlinePaint);
    }

    public void setFontType(int fontType) {
        if (this.fontType != fontType) {
            this.fontType = fontType;
            applyFont(getContext());
            invalidate();
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    /**
     * Skips the redraw when the paint already has that color.
     */
    public void setUnderlineColor(int underlineColor) {
        if (underlinePaint.getColor() != underlineColor) {
            this.underlineColor = underlineColor;
            underlinePaint.setColor(this.underlineColor);
            invalidate();
        }
    }

    public void setUnderlineHeight(int underlineHeight) {
        // Negative heights are clamped to 0. The height replaces the old one in the bottom padding
        // so text stays above the bar. For example, padding 4 plus height 2 gives 6.
        underlineHeight = (underlineHeight < 0) ? 0 : underlineHeight;
        if (underlineHeight != this.underlineHeight) {
            // The old height is taken out of the padding before the new one is added, so repeated
            // calls do not stack. For example, going from 2 to 3 with padding 6 gives 6 - 2 + 3 =
            // 7.
            int oldHeight = this.underlineHeight;
            this.underlineHeight = underlineHeight;
            setPadding(getPaddingLeft(),
                    getPaddingTop(),
                    getPaddingRight(),
                    getPaddingBottom() - oldHeight + this.underlineHeight);
        }
    }
}
