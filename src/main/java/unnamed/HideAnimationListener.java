/*
 * Listener for the loader's slide-out started in StorylineFetchHandler.onFinish. Only once the
 * animation ends does it set the list fragment's loader view to GONE, so the view stays on screen
 * for the whole slide.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
    private StorylineFetchHandler owner;

    HideAnimationListener(StorylineFetchHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.fragment.loaderView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
