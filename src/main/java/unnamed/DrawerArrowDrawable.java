/*
 * Wraps a drawable with zero inset and shifts it left while drawing by offset times progress times
 * its width; each setter redraws at once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * The drawer icon, drawn shifted left by offset * progress of its width as the drawer slides.
 */
class DrawerArrowDrawable extends InsetDrawable {
    private float offset;
    private float progress;

    /**
     * The toggle argument is not kept.
     */
    DrawerArrowDrawable(final DrawerToggle toggle, final Drawable wrapped) {
        super(wrapped, 0);
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidateSelf();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the translation from reaching anything drawn later on the canvas.
        canvas.save();
        // Example: width 48, offset 0.5 and progress 1 shift 24 px left; progress 0 draws in
        // place.
        canvas.translate(-offset * getBounds().width() * progress, 0);
        super.draw(canvas);
        canvas.restore();
    }
}
