/*
 * Animation callback for SeriesListCloseClickListener; it hides the series failure panel when the
 * slide-out starts and does nothing at the end, so unlike the retry variant no request follows.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class SeriesListCloseAnimationListener implements Animation.AnimationListener
{

    private SeriesListCloseClickListener clickListener;

    SeriesListCloseAnimationListener(SeriesListCloseClickListener closeClickListener)
    {
        this.clickListener = closeClickListener;
    }

    /**
     * Event is fired when the animation completes.
     */
    public final void onAnimationEnd(Animation animation)
    {
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    /**
     * Event is fired when animation starts.
     */
    public final void onAnimationStart(Animation animation)
    {
        clickListener.fragment.failurePanel.setVisibility(View.GONE);
    }
}
