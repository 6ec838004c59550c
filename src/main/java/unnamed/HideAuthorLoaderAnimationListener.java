/*
 * Completes the loader slide-out that AuthorPageResponseHandler.onFinish starts, hiding the loader
 * view once the animation ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class HideAuthorLoaderAnimationListener implements Animation.AnimationListener
{

    private AuthorPageResponseHandler handler;

    HideAuthorLoaderAnimationListener(AuthorPageResponseHandler responseHandler)
    {
        handler = responseHandler;
    }

    /**
     * Event is fired when the animation completes.
     */
    public final void onAnimationEnd(Animation animation)
    {
        // Hiding only at the end lets the slide-out play in full on a view that is still visible.
        if (handler.fragment.loaderWrapper != null)
            handler.fragment.loaderWrapper.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    /**
     * Event is fired when animation starts.
     */
    public final void onAnimationStart(Animation animation)
    {
    }
}
