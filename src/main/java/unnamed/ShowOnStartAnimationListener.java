package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Makes the failure panel visible when its slide-in starts, so the animation plays on a shown
 * view. The end event does nothing.
 */
final class ShowOnStartAnimationListener implements Animation.AnimationListener
{

    private AuthorListFragment fragment;

    ShowOnStartAnimationListener(AuthorListFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Handler event when the connection failure panel has been completely shown.
     */
    public final void onAnimationEnd(Animation animation)
    {
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    /**
     * Handler event when the connection failure panel is being shown. Display the panel.
     */
    public final void onAnimationStart(Animation animation)
    {
        fragment.connectionFailurePanel.setVisibility(View.VISIBLE);
    }
}
