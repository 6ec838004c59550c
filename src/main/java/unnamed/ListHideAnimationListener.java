/*
 * Listener for the slide-out of the chapter fragment's loading wrapper, started by
 * StoryListFetchHandler.onFinish. The wrapper is set to GONE only when the animation ends, after
 * it has slid away.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ListHideAnimationListener implements Animation.AnimationListener {
    private StoryListFetchHandler owner;

    ListHideAnimationListener(StoryListFetchHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.fragment.loadingWrapper.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
