/*
 * Touch listener that pushes back automatic hiding of the story screen's controls on every touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelrilio.activity.StoryActivity;

public final class KeepAliveTouchListener implements View.OnTouchListener {
	
	private StoryActivity activity;

	public KeepAliveTouchListener(StoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		StoryActivity.scheduleUiHide(activity, 12000);
        // Returning false leaves the event unconsumed, so views still receive the touch.
        return false;
	}
}
