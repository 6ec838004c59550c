/*
 * When the slide-out ends, hides the comment loader wrapper of the handler's StoryActivity, but
 * only while that activity's comment dialog is still showing; the start and repeat callbacks do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

/**
 * Listener for a slide-out on the comment loader, tied to a StoryCommentPageHandler's activity.
 */
final class HideCommentLoaderAnimationListener implements Animation.AnimationListener{
	
	private StoryCommentPageHandler handler;

	HideCommentLoaderAnimationListener(StoryCommentPageHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// If the dialog has already closed, the wrapper's visibility is left unchanged.
		if (StoryActivity.getCommentDialog(handler.activity).isShowing()) {
			StoryActivity.getCommentLoaderWrapper(handler.activity).setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
