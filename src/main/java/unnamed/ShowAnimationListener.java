package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Makes the content view visible when the slide-in begins, so it can be seen while it slides.
 */
final class ShowAnimationListener implements Animation.AnimationListener {
    private StorylineFetchHandler owner;

    ShowAnimationListener(StorylineFetchHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.fragment.contentView.setVisibility(View.VISIBLE);
    }
}
