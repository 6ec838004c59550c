package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends a retry: it hides the panel as the slide-out starts and requests the page after currentPage
 * when it ends.
 */
final class RetryAnimationListener5 implements Animation.AnimationListener {

    private RetryClickListener4 retryListener;

    RetryAnimationListener5(RetryClickListener4 retryListener) {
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
