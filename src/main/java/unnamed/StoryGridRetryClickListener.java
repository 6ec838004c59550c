/*
 * Retries the grid's page load from the failure panel's button, whether or not the slide-out
 * animation can be loaded.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Retry button on the failure panel. It slides the panel out, and StoryGridRetryAnimationListener
 * requests the next page when the slide-out ends.
 */
final class StoryGridRetryClickListener implements View.OnClickListener {

    /**
     * Package-private because StoryGridRetryAnimationListener reaches the fragment through this
     * field.
     */
    final StoryGridFragment fragment;

    StoryGridRetryClickListener(StoryGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            Animation anim = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.connectionFailurePanel.setAnimation(anim);
            anim.setAnimationListener(new StoryGridRetryAnimationListener(StoryGridRetryClickListener.this));
            fragment.connectionFailurePanel.startAnimation(anim);
        } catch (Exception x) {
            // If the animation can't be loaded, the panel is hidden at once and the page requested
            // directly, so the retry never depends on the animation.
            if (fragment.connectionFailurePanel != null) {
                fragment.connectionFailurePanel.setVisibility(View.GONE);
            }
            fragment.loadPage(fragment.currentPage + 1);
        }
    }

}
