/*
 * Handles the close button on the series list's failure panel: it slides the panel out, with
 * SeriesListCloseAnimationListener hiding it, and hides it directly if setting up the animation
 * fails.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

final class SeriesListCloseClickListener implements View.OnClickListener
{

    final ComicSeriesListFragment fragment;

    SeriesListCloseClickListener(ComicSeriesListFragment comicSeriesListFragment)
    {
        fragment = comicSeriesListFragment;
    }

    /**
     * Event is fired when the close button on the connection error notification is clicked. Hide the notification panel.
     */
    public final void onClick(View view)
    {
        try
        {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.failurePanel.setAnimation(animation);
            animation.setAnimationListener(new SeriesListCloseAnimationListener(this));
            // failurePanelShown is not reset here, so the scroll listener loads nothing more until
            // the next request's onStart clears it.
            fragment.failurePanel.startAnimation(animation);
        }
        catch (Exception exception)
        {
            if (fragment.failurePanel != null)
                fragment.failurePanel.setVisibility(View.GONE);
        }
    }
}
