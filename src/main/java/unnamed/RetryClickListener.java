package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Slides the connection notice away and reloads the chapters. If the animation cannot run, it
 * hides the notice and reloads at once.
 */
final class RetryClickListener implements View.OnClickListener {
    final StorylineChapterFragment fragment;

    RetryClickListener(StorylineChapterFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.connectionFailureView.setAnimation(animation);
            animation.setAnimationListener(new RetryAnimationListener(this));
            fragment.connectionFailureView.startAnimation(animation);
        } catch (Exception e) {
            fragment.connectionFailureView.setVisibility(View.GONE);
            fragment.loadChapters();
        }
    }
}
