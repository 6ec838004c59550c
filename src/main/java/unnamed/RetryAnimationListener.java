package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the notice as the slide-out starts. The chapters, or the author, reload only once the
 * animation ends, so the new request follows the animation.
 */
final class RetryAnimationListener implements Animation.AnimationListener {
    private RetryClickListener owner;

    RetryAnimationListener(RetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (owner.authorFragment != null) {
            // retry fetching data
            owner.authorFragment.loadAuthor();
        } else {
            owner.chapterFragment.loadChapters();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (owner.authorFragment != null) {
            owner.authorFragment.connectionFailurePanel.setVisibility(View.GONE);
        } else {
            owner.chapterFragment.connectionFailureView.setVisibility(View.GONE);
        }
    }
}
