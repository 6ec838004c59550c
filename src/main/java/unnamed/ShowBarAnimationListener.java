/*
 * Animation listener that makes the comment connection-failure bar visible as its animation
 * starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

public final class ShowBarAnimationListener implements Animation.AnimationListener {
	
	private StoryActivity activity;

	public ShowBarAnimationListener(StoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation arg0) { }

	@Override
	public final void onAnimationRepeat(Animation arg0) { }

	@Override
	public final void onAnimationStart(Animation arg0) {
		// It is made visible at the start, so the bar can be seen while it animates in.
		StoryActivity.getCommentConnectionFailure(activity).setVisibility(View.VISIBLE);
	}    
}
