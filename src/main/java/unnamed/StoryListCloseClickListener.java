/*
 * A click slides the fragment's connectionFailureLayout out with slide_out_bottom, and
 * StoryListCloseAnimationListener sets it GONE as the slide begins.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Dismisses the failure banner with a slide-out; unlike retry, it never reloads.
 */
final class StoryListCloseClickListener implements View.OnClickListener {

    final StoryListFragment fragment;

    StoryListCloseClickListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            Animation animSlideOut = AnimationUtils.loadAnimation(fragment.context,
                    R.anim.slide_out_bottom);
            fragment.connectionFailureLayout.setAnimation(animSlideOut);
            animSlideOut.setAnimationListener(new StoryListCloseAnimationListener(this));
            fragment.connectionFailureLayout.startAnimation(animSlideOut);
        } catch (Exception e) {
            // If loading or starting the animation throws, the layout is hidden at once with no
            // slide, and no reload follows here either.
            fragment.connectionFailureLayout.setVisibility(View.GONE);
        }
    }
}
