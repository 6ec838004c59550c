/*
 * Listener for the slide-out started in StoryRetryClickListener. The connection-failure layout is
 * set to GONE as soon as the animation starts, and the story-info request is sent only when the
 * animation ends, so the reload waits for the slide to finish.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

/**
 * Finishes the retry started by StoryRetryClickListener.
 */
final class StoryRetryAnimationListener implements Animation.AnimationListener{
	
	private StoryRetryClickListener owner;

	StoryRetryAnimationListener(StoryRetryClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		owner.activity.requestStoryInfo();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		StoryActivity.getConnectionFailureLayout(owner.activity).setVisibility(View.GONE);
	}

}
