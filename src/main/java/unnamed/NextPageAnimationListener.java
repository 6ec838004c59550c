/*
 * Drives the retry slide-out for the author list: the failure panel hides as the animation starts,
 * and the page after currentPage is requested once it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class NextPageAnimationListener implements Animation.AnimationListener
{

    private ListRetryClickListener owner;

    NextPageAnimationListener(ListRetryClickListener listRetryClickListener)
    {
        this.owner = listRetryClickListener;
    }

    /**
     * Event is fired when the animation completes.
     */
    public final void onAnimationEnd(Animation animation)
    {
        // A retry asks for the page after the last one received, so when page 3 failed after page
        // 2, page 3 is requested again.
        owner.fragment.loadPage(owner.fragment.currentPage + 1);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    /**
     * Event is fired when animation starts.
     */
    public final void onAnimationStart(Animation animation)
    {
        owner.fragment.connectionFailurePanel.setVisibility(View.GONE);
    }
}
