package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the failure panel as its slide-out starts. The retry is sent only when the animation ends.
 */
final class SeriesListRetryAnimationListener implements Animation.AnimationListener
{

    private SeriesListRetryClickListener clickListener;

    SeriesListRetryAnimationListener(SeriesListRetryClickListener retryClickListener)
    {
        this.clickListener = retryClickListener;
    }

    /**
     * Handler event when retry notification animation end. Retry the HTTP request.
     */
    public final void onAnimationEnd(Animation animation)
    {
        // currentPage is still the last page loaded, so this repeats the page that failed.
        clickListener.fragment.loadPage(clickListener.fragment.currentPage + 1);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    /**
     * Handler event when retry notification animation start. Hide the notification panel.
     */
    public final void onAnimationStart(Animation animation)
    {
        clickListener.fragment.failurePanel.setVisibility(View.GONE);
    }
}
