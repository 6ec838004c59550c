package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Drives the end of the connection-failure panel's slide-out: it hides the panel when the
 * animation starts and finishes the activity when it ends. It reaches the activity through the
 * click listener's package-private field.
 */
final class HidePanelAnimationListener implements Animation.AnimationListener {

	private HidePanelClickListener parent;
	
	HidePanelAnimationListener(HidePanelClickListener clickListener)
	{
		parent = clickListener;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		parent.activity.finish();
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		parent.activity.getConnectionFailureLayout().setVisibility(View.GONE);
	}
	
}
