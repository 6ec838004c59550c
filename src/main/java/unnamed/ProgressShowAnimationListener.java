/*
 * Listener that makes the storyline list fragment's failure panel visible as its slide-in starts,
 * so the panel is seen while it slides. The other callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ProgressShowAnimationListener implements Animation.AnimationListener {
    private StorylineListFragment fragment;

    ProgressShowAnimationListener(StorylineListFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        fragment.failurePanel.setVisibility(View.VISIBLE);
    }
}
