/*
 * Holds the story activity and only touches its system UI when the task is run.
 */
package unnamed;

import com.pelrilio.activity.StoryActivity;

/**
 * Scheduled task that calls setSystemUiVisible with false.
 */
public final class HideControlsTask implements Runnable {
	
	private StoryActivity activity;
	
	public HideControlsTask(StoryActivity activity) {
		this.activity = activity;    
	}
	
	@Override
	public final void run() {
		activity.setSystemUiVisible(false);
    }
}
