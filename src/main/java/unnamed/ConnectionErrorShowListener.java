/*
 * Listener that StorylineChapterFragment.showConnectionError attaches to its slide-in. It makes
 * the failure view visible as the animation starts, since the view stays GONE until then.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ConnectionErrorShowListener implements Animation.AnimationListener {
    private StorylineChapterFragment fragment;

    ConnectionErrorShowListener(StorylineChapterFragment owner) {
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
        fragment.connectionFailureView.setVisibility(View.VISIBLE);
    }
}
