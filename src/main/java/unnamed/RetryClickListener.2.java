package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Hides the failure banner with a slide-out, then reloads once the animation ends.
 */
final class RetryClickListener implements View.OnClickListener {

    final StoryListFragment fragment;

    RetryClickListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            Animation animSlideOut = AnimationUtils.loadAnimation(fragment.context,
                    R.anim.slide_out_bottom);
            fragment.connectionFailureLayout.setAnimation(animSlideOut);
            animSlideOut.setAnimationListener(new RetryAnimationListener2(this));
            fragment.connectionFailureLayout.startAnimation(animSlideOut);
        } catch (Exception e) {
            fragment.connectionFailureLayout.setVisibility(View.GONE);
            fragment.loadStories();
        }
    }
}
