package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Close button. It dismisses the failure panel without retrying. isFailureShown stays true, so
 * reaching the end of the grid loads nothing until another request starts.
 */
final class CloseClickListener6 implements View.OnClickListener {

    final StoryGridFragment fragment;

    CloseClickListener6(StoryGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            Animation anim = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.connectionFailurePanel.setAnimation(anim);
            anim.setAnimationListener(new CloseAnimationListener6(CloseClickListener6.this));
            fragment.connectionFailurePanel.startAnimation(anim);
        } catch (Exception x) {
            if (fragment.connectionFailurePanel != null) {
                fragment.connectionFailurePanel.setVisibility(View.GONE);
            }
        }
    }

}
