package unnamed;

import android.view.View;

import com.pelrilio.activity.StoryActivity;

/**
 * Keeps the action bar in step with the system UI. It is shown when the fullscreen flag is cleared
 * and hidden when the flag is set.
 */
public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener
{

	private StoryActivity activity;
	
	public ImmersiveUiListener(StoryActivity storyActivity)
	{
		activity = storyActivity;
	}
	
    @Override
    public final void onSystemUiVisibilityChange(int visibility)
    {
        // Only the fullscreen bit is tested; other visibility bits do not affect the action bar.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
        {
        	activity.getActionBar().show();
        }
        else
        {
        	activity.getActionBar().hide();
        }
    }
    
}
