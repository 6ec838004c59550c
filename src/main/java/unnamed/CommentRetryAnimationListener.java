/*
 * Animation listener for the comment retry: hides the failure bar as the slide starts and requests
 * the next comment page once it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

final class CommentRetryAnimationListener implements Animation.AnimationListener {
	
	private CommentRetryClickListener owner;
	
	CommentRetryAnimationListener(CommentRetryClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation anim) {
		// The page asked for is one past the current counter.
		StoryActivity.loadCommentPageForActivity(owner.activity, owner.pageUrl, StoryActivity.getCommentPage(owner.activity) + 1, false);
	}

	@Override
	public final void onAnimationRepeat(Animation anim) { }

	@Override
	public final void onAnimationStart(Animation anim) {
		StoryActivity.getCommentConnectionFailure(owner.activity).setVisibility(View.GONE);
	}
}
