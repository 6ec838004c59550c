package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Dismisses the connection notice without reloading. If the animation cannot run, it hides the
 * notice at once.
 */
final class CloseClickListener implements View.OnClickListener {
    final StorylineChapterFragment fragment;

    CloseClickListener(StorylineChapterFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.connectionFailureView.setAnimation(animation);
            animation.setAnimationListener(new CloseAnimationListener(this));
            fragment.connectionFailureView.startAnimation(animation);
        } catch (Exception e) {
            fragment.connectionFailureView.setVisibility(View.GONE);
        }
    }
}
