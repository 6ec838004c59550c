package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * The banner is hidden as the slide-out starts; the end callback does nothing, so no reload
 * follows.
 */
final class CloseAnimationListener2 implements Animation.AnimationListener {
    private CloseClickListener2 closeClick;

    CloseAnimationListener2(CloseClickListener2 closeClick) {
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
        closeClick.fragment.connectionFailureLayout.setVisibility(View.GONE);
    }
}
