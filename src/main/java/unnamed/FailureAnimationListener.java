/*
 * Makes the story grid's failure panel visible as its slide-in starts. showConnectionError leaves
 * the panel GONE until then, so the animation would otherwise play on a hidden view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class FailureAnimationListener implements Animation.AnimationListener {

    private StoryGridFragment fragment;

    FailureAnimationListener(StoryGridFragment fragment) {
        super();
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
        fragment.connectionFailurePanel.setVisibility(View.VISIBLE);
    }

}
