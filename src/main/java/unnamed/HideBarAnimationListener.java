/*
 * Animation listener for the hide-bar click: the failure bar is set to gone as soon as the slide
 * starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

final class HideBarAnimationListener implements Animation.AnimationListener {

	private HideBarClickListener owner;

	HideBarAnimationListener(HideBarClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation anim) { }

	@Override
	public final void onAnimationRepeat(Animation anim) { }

	@Override
	public final void onAnimationStart(Animation anim) {
		// Only the start hook acts; the end hook is empty.
		StoryActivity.getCommentConnectionFailure(owner.activity).setVisibility(View.GONE);
	}
}
