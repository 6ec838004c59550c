/*
 * Author list counterpart of ShowLoaderAnimationListener: it shows the loader view when the
 * slide-in from AuthorPageResponseHandler.onStart begins, and its end and repeat callbacks do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ShowPanelAnimationListener implements Animation.AnimationListener
{
 
    private AuthorPageResponseHandler handler;

    ShowPanelAnimationListener(AuthorPageResponseHandler responseHandler)
    {
        this.handler = responseHandler;
    }

    /**
     * Event is fired when the animation completes.
     */
    public final void onAnimationEnd(Animation animation)
    {
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    /**
     * Event is fired when animation starts.
     */
    public final void onAnimationStart(Animation animation)
    {
        // If the animation setup throws, the handler's onStart shows the view directly instead.
        handler.fragment.loaderWrapper.setVisibility(View.VISIBLE);
    }
}
