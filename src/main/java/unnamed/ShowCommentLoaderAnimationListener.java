package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

/**
 * Listener for a slide-in on the comment loader, tied to the activity held by a
 * StoryCommentPageHandler.
 */
final class ShowCommentLoaderAnimationListener implements Animation.AnimationListener{
	
	private StoryCommentPageHandler handler;

	ShowCommentLoaderAnimationListener(StoryCommentPageHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		// The loader is shown only while the comment dialog is open.
		if (StoryActivity.getCommentDialog(handler.activity).isShowing()) {
			StoryActivity.getCommentLoaderWrapper(handler.activity).setVisibility(View.VISIBLE);
		}
	}

}
