/*
 * Makes the grid's page loader visible as its slide-in starts, so the animation plays on a shown
 * view. PageResponseHandler.onStart attaches it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ShowPageLoaderAnimationListener implements Animation.AnimationListener {

    private PageResponseHandler handler;

    ShowPageLoaderAnimationListener(PageResponseHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        handler.fragment.loaderWrapper.setVisibility(View.VISIBLE);
    }

}
