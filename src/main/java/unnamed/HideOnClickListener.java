/*
 * Handles the close button on the author list's failure panel: it slides the panel out, with
 * HideAuthorFailurePanelAnimationListener hiding it, and hides it at once if the animation cannot
 * be set up.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

final class HideOnClickListener implements View.OnClickListener
{

    final AuthorListFragment fragment;

    HideOnClickListener(AuthorListFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Hides the connection failure panel with a slide-out animation.
     */
    public final void onClick(View view)
    {
            // Closing only hides the panel; no request is started.
            try
            {
                Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
                fragment.connectionFailurePanel.setAnimation(animation);
                animation.setAnimationListener(new HideAuthorFailurePanelAnimationListener(this));
                fragment.connectionFailurePanel.startAnimation(animation);
            }
            catch (Exception exception)
            {
                fragment.connectionFailurePanel.setVisibility(View.GONE);
            }
    }

}
