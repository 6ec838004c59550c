/*
 * Completes a retry from the grid's failure panel. The panel is set GONE as its slide-out starts,
 * and page currentPage + 1 is requested when it ends. loadPage ignores the request if another is
 * already running.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class StoryGridRetryAnimationListener implements Animation.AnimationListener {

    private StoryGridRetryClickListener retryListener;

    StoryGridRetryAnimationListener(StoryGridRetryClickListener retryListener) {
        super();
        this.retryListener = retryListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        retryListener.fragment.loadPage(retryListener.fragment.currentPage + 1);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        retryListener.fragment.connectionFailurePanel.setVisibility(View.GONE);
    }

}
