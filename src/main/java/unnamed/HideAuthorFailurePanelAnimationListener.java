/*
 * Animation callback for the slide-out started by HideOnClickListener; it hides the author list's
 * connection failure panel as soon as the animation starts and does nothing when the animation
 * ends or repeats.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class HideAuthorFailurePanelAnimationListener implements Animation.AnimationListener
{

    private HideOnClickListener clickListener;

    HideAuthorFailurePanelAnimationListener(HideOnClickListener hideOnClickListener)
    {
        this.clickListener = hideOnClickListener;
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
        // The panel is reached through the click listener's fragment field.
        clickListener.fragment.connectionFailurePanel.setVisibility(View.GONE);
    }
}
