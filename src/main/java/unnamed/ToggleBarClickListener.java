/*
 * Click handler that flips the story screen's system UI and cancels the pending automatic hide.
 */
package unnamed;

import android.view.View;

import com.pelrilio.activity.StoryActivity;

public final class ToggleBarClickListener implements View.OnClickListener {

	private StoryActivity activity;

	public ToggleBarClickListener(StoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int uiVisibility = StoryActivity.getPager(activity).getSystemUiVisibility();
		// A set low-profile bit means the bars are dim, so they are shown; otherwise they are
		// hidden. For example flags 0 pass false.
		activity.setSystemUiVisible((uiVisibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0);
		// Removing the hide runnable stops a pending hide from undoing what the user just chose.
		activity.uiHandler.removeCallbacks(activity.hideUiRunnable);
	}
}
