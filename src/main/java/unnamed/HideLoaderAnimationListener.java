/*
 * Hides the series grid's loader view after the slide-out started in
 * ComicSeriesResponseHandler.onFinish has finished playing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class HideLoaderAnimationListener implements Animation.AnimationListener
{

    private ComicSeriesResponseHandler handler;

    HideLoaderAnimationListener(ComicSeriesResponseHandler handler)
    {
        this.handler = handler;
    }

    /**
     * Event is fired when the animation completes.
     */
    public final void onAnimationEnd(Animation animation)
    {
        // Unlike the author variant, this has no null check, so the fragment's loader view must
        // still exist.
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
