/*
 * Receives the slide-out callbacks for the grid's failure panel after its close button is clicked,
 * reaching the panel through that click listener's fragment.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the failure panel as its slide-out starts. Nothing happens at the end.
 */
final class StoryGridCloseAnimationListener implements Animation.AnimationListener {

    /**
     * Held for its fragment field, which gives access to connectionFailurePanel when the callback
     * fires.
     */
    private StoryGridCloseClickListener closeListener;

    StoryGridCloseAnimationListener(StoryGridCloseClickListener closeListener) {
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
