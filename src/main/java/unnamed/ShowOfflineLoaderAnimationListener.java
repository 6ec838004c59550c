/*
 * Makes the loader wrapper visible as soon as the slide-in from loadDirectory starts; end and
 * repeat do nothing, and hiding happens in HideOfflineLoaderAnimationListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

// listener for showing loader animation
final class ShowOfflineLoaderAnimationListener implements Animation.AnimationListener {
    private OfflineListFragment fragment;

    ShowOfflineLoaderAnimationListener(OfflineListFragment fragment) {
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
        this.fragment.loaderWrapper.setVisibility(View.VISIBLE);
    }
}
