package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Hides the panel as the slide-out starts and reloads only when it ends, so the new request
 * follows the animation.
 */
final class RetryAnimationListener implements AnimationListener
{
	private RetryClickListener listener;
	
	RetryAnimationListener(RetryClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		this.listener.f.connectionFailurePanel.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// retry fetching data
		this.listener.f.loadAuthor();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
