package unnamed;

import android.view.animation.Animation;

/**
 * Hides the panel as the slide-out starts. Unlike the retry listener, its end event sends no
 * request.
 */
final class CloseAnimationListener5 implements Animation.AnimationListener
{

    private CloseClickListener5 clickListener;

    CloseAnimationListener5(CloseClickListener5 closeClickListener)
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
        clickListener.fragment.failurePanel.setVisibility(8);
    }
}
