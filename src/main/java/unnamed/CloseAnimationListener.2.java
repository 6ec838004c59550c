package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Hides the panel when the slide-out starts. Nothing happens at the end, unlike in
 * RetryAnimationListener.
 */
final class CloseAnimationListener implements AnimationListener {
	private CloseClickListener listener;

	CloseAnimationListener(CloseClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		this.listener.f.connectionFailurePanel.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
