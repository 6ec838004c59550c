/*
 * Starts the slide-in from PostCommentCallback.onStart: at the animation's start, and only while
 * the comment dialog is showing, the comment loader wrapper becomes visible so it can be seen
 * during the slide.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

final class ShowCommentAnimationListener implements Animation.AnimationListener{
	
	private PostCommentCallback owner;

	ShowCommentAnimationListener(PostCommentCallback callback){
		owner = callback;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		if (StoryActivity.getCommentDialog(owner.activity).isShowing()) {
			StoryActivity.getCommentLoaderWrapper(owner.activity).setVisibility(View.VISIBLE);
		}
	}

}
