/*
 * Paired with RetryClickListener, whose fragment field supplies both the banner to hide and the
 * loadStories call.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the banner when the slide-out starts and reloads the stories when it ends.
 */
final class StoryListRetryAnimationListener implements Animation.AnimationListener {
    private RetryClickListener retryClick;

    StoryListRetryAnimationListener(RetryClickListener retryClick) {
        this.retryClick = retryClick;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The reload starts only after the slide-out finishes, so the new request runs with the
        // banner already gone.
        retryClick.fragment.loadStories();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        retryClick.fragment.connectionFailureLayout.setVisibility(View.GONE);
    }
}
