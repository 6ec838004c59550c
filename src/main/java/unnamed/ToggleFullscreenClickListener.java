/*
 * Click handler that flips the story screen's system UI between shown and dimmed, going by the
 * pager's flags.
 */
package unnamed;

import android.view.View;

import com.pelrilio.activity.StoryActivity;

public final class ToggleFullscreenClickListener implements View.OnClickListener {

	private StoryActivity activity;
	
	public ToggleFullscreenClickListener(StoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		int uiVisibility = StoryActivity.getPager(activity).getSystemUiVisibility();
        // Unlike the bar toggle, any pending automatic hide is left in place.
        activity.setSystemUiVisible((uiVisibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0);
    }
}
