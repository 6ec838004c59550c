/*
 * Listener for the slide-in started by StoryListFetchHandler.onStart. It makes the chapter
 * fragment's loading wrapper visible as the animation starts, so the wrapper is seen while it
 * slides in.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ListShowAnimationListener implements Animation.AnimationListener {
    private StoryListFetchHandler owner;

    ListShowAnimationListener(StoryListFetchHandler owner) {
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
        owner.fragment.loadingWrapper.setVisibility(View.VISIBLE);
    }
}
