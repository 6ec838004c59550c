/*
 * Ends the slide-out started in PostCommentCallback.onFinish: when the animation finishes and the
 * comment dialog is still showing, the comment loader wrapper is set to GONE, so it stays hidden
 * once the slide is over.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

final class HideCommentAnimationListener implements Animation.AnimationListener{
	
	private PostCommentCallback owner;

	HideCommentAnimationListener(PostCommentCallback callback){
		owner = callback;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		if (StoryActivity.getCommentDialog(owner.activity).isShowing()) {
			StoryActivity.getCommentLoaderWrapper(owner.activity).setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
	
}
