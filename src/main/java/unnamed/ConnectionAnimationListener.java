/*
 * Shows the fragment's connection-failure banner as soon as its slide-in animation begins, so the
 * banner is visible while it animates in. End and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ConnectionAnimationListener implements Animation.AnimationListener {

    private StoryListFragment fragment;

    ConnectionAnimationListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        fragment.connectionFailureLayout.setVisibility(View.VISIBLE);
    }
}
