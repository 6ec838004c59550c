/*
 * Animation listener that hides the story screen's loader as an animation starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

public final class HideOnAnimationStartListener implements Animation.AnimationListener {
	
	private StoryActivity activity;
	
	public HideOnAnimationStartListener(StoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation arg0) { }
	
	@Override
	public final void onAnimationRepeat(Animation arg0) { }
	
	@Override
	public final void onAnimationStart(Animation arg0) {
		// The loader may not exist, so it is checked before being hidden.
		if (StoryActivity.getLoaderWrapper(activity) != null) {
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
		}
    }
}
