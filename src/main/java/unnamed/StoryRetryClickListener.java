/*
 * Plays a slide-out on the connection-failure layout and leaves the reload to
 * StoryRetryAnimationListener at the animation's end. If loading or starting the animation throws,
 * the layout is hidden directly and requestStoryInfo is called at once, so the retry still
 * happens.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;

/**
 * Retry button of the connection failure layout. It hides the layout and then reloads the story
 * info.
 */
public final class StoryRetryClickListener implements View.OnClickListener{

	/**
	 * Package-visible so StoryRetryAnimationListener can reach the activity.
	 */
	final StoryActivity activity;
	
	public StoryRetryClickListener(StoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			Animation slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
			StoryActivity.getConnectionFailureLayout(activity).setAnimation(slideOut);
			slideOut.setAnimationListener(new StoryRetryAnimationListener(this));
			
			StoryActivity.getConnectionFailureLayout(activity).startAnimation(slideOut);
		} catch (Exception e) {
			if (StoryActivity.getConnectionFailureLayout(activity) != null) {
				StoryActivity.getConnectionFailureLayout(activity).setVisibility(View.GONE);
			}
			activity.requestStoryInfo();
		}
	}
	
}
