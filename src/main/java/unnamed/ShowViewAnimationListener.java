/*
 * Animation listener that makes the activity's connection-failure layout visible as the animation
 * starts, so the layout is on screen while it animates in; end and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

public final class ShowViewAnimationListener implements Animation.AnimationListener{

	private StoryActivity activity;

	public ShowViewAnimationListener(StoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		StoryActivity.getConnectionFailureLayout(activity).setVisibility(View.VISIBLE);
	}
	
}
