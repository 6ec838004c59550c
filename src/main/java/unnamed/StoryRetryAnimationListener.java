package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

/**
 * Finishes the retry started by StoryRetryClickListener.
 */
final class StoryRetryAnimationListener implements Animation.AnimationListener{
	
	private StoryRetryClickListener owner;

	StoryRetryAnimationListener(StoryRetryClickListener c){
		owner = c;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		// The request is sent only once the slide-out finishes.
		owner.activity.requestStoryInfo();
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		StoryActivity.getConnectionFailureLayout(owner.activity).setVisibility(View.GONE);
	}

}
