package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Retry button on the failure panel. It hides the panel, then requests the page after currentPage.
 */
final class SeriesListRetryClickListener implements View.OnClickListener
{

    final ComicSeriesListFragment fragment;

    SeriesListRetryClickListener(ComicSeriesListFragment comicSeriesListFragment)
    {
        fragment = comicSeriesListFragment;
    }

    /**
     * Handler event when the retry button on notification panel is clicked. Hide the panel with an animation and
     * re-send the HTTP request when the animation ends.
     */
    public final void onClick(View view)
    {
        try
        {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.failurePanel.setAnimation(animation);
            animation.setAnimationListener(new SeriesListRetryAnimationListener(this));
            fragment.failurePanel.startAnimation(animation);
        }
        catch (Exception exception)
        {
            // Fallback: with no animation, no end listener will ever run, so hiding and reloading
            // happen here at once.
            if (fragment.failurePanel != null)
                fragment.failurePanel.setVisibility(View.GONE);
            fragment.loadPage(fragment.currentPage + 1);
        }
    }
}
