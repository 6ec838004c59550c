package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;

/**
 * Starts a slide-out animation on the connection-failure panel. A HidePanelAnimationListener then
 * hides the panel and closes the activity.
 */
public final class HidePanelClickListener implements View.OnClickListener {

	final StoryActivity activity;
	
	public HidePanelClickListener(StoryActivity storyActivity)
	{
		activity = storyActivity;
	}
	
	@Override
	public final void onClick(View v)
	{
		try
		{
            Animation slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
            activity.getConnectionFailureLayout().setAnimation(slideOut);
            // The listener is attached before startAnimation so that both its start and end
            // callbacks fire for this run.
            slideOut.setAnimationListener(new HidePanelAnimationListener(this));
            activity.getConnectionFailureLayout().startAnimation(slideOut);
		}
    	catch (Exception e)
    	{
    		// If loading or starting the animation throws, the same result is reached at once
    		// without animation: the panel is hidden when present, and the activity finishes.
    		if (activity.getConnectionFailureLayout() != null)
    		{
    			activity.getConnectionFailureLayout().setVisibility(View.GONE);
    		}
    		activity.finish();
    	}
	}
}
