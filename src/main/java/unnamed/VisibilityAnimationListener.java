/*
 * Animation listener that makes the page fragment's connection failure panel visible as soon as
 * the animation starts, so the panel shows during the animation. The end and repeat callbacks do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class VisibilityAnimationListener implements Animation.AnimationListener {
	
	private ComicPageFragment holder;

	VisibilityAnimationListener(ComicPageFragment holder) {
		this.holder = holder;
	}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Not used
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Not used
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        holder.connectionFailurePanel.setVisibility(View.VISIBLE);
    }

}
