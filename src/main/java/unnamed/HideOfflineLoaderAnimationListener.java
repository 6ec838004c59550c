/*
 * Sets the loader wrapper to GONE once the slide-out animation started at the end of loadDirectory
 * finishes; start and repeat do nothing, so the loader stays visible while it slides away.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

// listener for hiding loader animation
final class HideOfflineLoaderAnimationListener implements Animation.AnimationListener {
    private OfflineListFragment fragment;

    HideOfflineLoaderAnimationListener(OfflineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.fragment.loaderWrapper.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
