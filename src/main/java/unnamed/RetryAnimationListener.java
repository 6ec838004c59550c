package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the notice as the slide-out starts. The chapters reload only once the animation ends.
 */
final class RetryAnimationListener implements Animation.AnimationListener {
    private RetryClickListener owner;

    RetryAnimationListener(RetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.fragment.loadChapters();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.fragment.connectionFailureView.setVisibility(View.GONE);
    }
}
