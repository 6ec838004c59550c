/*
 * Close button on the grid's failure panel. It slides the panel out with
 * StoryGridCloseAnimationListener attached, and hides the panel at once if the animation can't be
 * loaded. Unlike retry, it requests no page.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

final class StoryGridCloseClickListener implements View.OnClickListener {

    final StoryGridFragment fragment;

    StoryGridCloseClickListener(StoryGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            // fragment.context is the activity captured in onCreate; any failure here falls to the
            // catch.
            Animation anim = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.connectionFailurePanel.setAnimation(anim);
            anim.setAnimationListener(new StoryGridCloseAnimationListener(StoryGridCloseClickListener.this));
            fragment.connectionFailurePanel.startAnimation(anim);
        } catch (Exception x) {
            if (fragment.connectionFailurePanel != null) {
                fragment.connectionFailurePanel.setVisibility(View.GONE);
            }
        }
    }

}
