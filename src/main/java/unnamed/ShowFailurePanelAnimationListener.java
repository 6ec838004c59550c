package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the failure panel as its slide-in starts. The panel stays GONE until then, so the
 * animation would otherwise play unseen.
 */
final class ShowFailurePanelAnimationListener implements Animation.AnimationListener
{

    private ComicSeriesListFragment fragment;

    ShowFailurePanelAnimationListener(ComicSeriesListFragment fragment)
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
        fragment.failurePanel.setVisibility(View.VISIBLE);
    }
}
