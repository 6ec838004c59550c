package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

/**
 * Hides the story activity's cover image as soon as an animation starts, if the cover exists. The
 * end and repeat callbacks do nothing.
 */
public final class HideCoverAnimationListener implements Animation.AnimationListener {

	private StoryActivity activity;
	
	public HideCoverAnimationListener(StoryActivity storyActivity)
	{
		activity = storyActivity;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		if (activity.getCoverImage() != null)
		{
			activity.getCoverImage().setVisibility(View.GONE);
		}
	}
	
}
