package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the failure panel as its slide-out starts. Nothing happens at the end.
 */
final class CloseAnimationListener6 implements Animation.AnimationListener {

    private CloseClickListener6 closeListener;

    CloseAnimationListener6(CloseClickListener6 closeListener) {
        super();
        this.closeListener = closeListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        closeListener.fragment.connectionFailurePanel.setVisibility(View.GONE);
    }

}
