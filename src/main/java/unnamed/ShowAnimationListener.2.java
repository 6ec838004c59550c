package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Makes the failure panel visible only when the slide-in starts, so it is not drawn before the
 * animation.
 */
final class ShowAnimationListener implements AnimationListener
{
	private AuthorDetailFragment f;
	
	ShowAnimationListener(AuthorDetailFragment f)
	{
		this.f = f;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		this.f.connectionFailurePanel.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
