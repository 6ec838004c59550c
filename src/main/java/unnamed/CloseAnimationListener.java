/*
 * Animation listener for CloseClickListener. The moment the slide-out starts, it hides the failure
 * panel of whichever owner the click listener holds: the author detail if set, otherwise the
 * chapter fragment.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class CloseAnimationListener implements Animation.AnimationListener {
    private CloseClickListener owner;

    CloseAnimationListener(CloseClickListener owner) {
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
        // Only the start callback acts; end and repeat do nothing.
        if (owner.authorFragment != null) {
            owner.authorFragment.connectionFailurePanel.setVisibility(View.GONE);
        } else {
            owner.fragment.connectionFailureView.setVisibility(View.GONE);
        }
    }
}
