/*
 * Hides the connection-failure banner when the close animation begins. It reaches the fragment
 * through the close click listener's fragment field.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class StoryListCloseAnimationListener implements Animation.AnimationListener {
    private StoryListCloseClickListener closeClick;

    StoryListCloseAnimationListener(StoryListCloseClickListener closeClick) {
        this.closeClick = closeClick;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The banner is gone from the start of the animation, not after it ends.
        closeClick.fragment.connectionFailureLayout.setVisibility(View.GONE);
    }
}
