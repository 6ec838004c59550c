/*
 * Sets the page loader GONE when its slide-out ends. Otherwise the loader, never set GONE, would
 * show again once the animation finished.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class HidePageLoaderAnimationListener implements Animation.AnimationListener {

    private PageResponseHandler handler;

    HidePageLoaderAnimationListener(PageResponseHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        handler.fragment.loaderWrapper.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
