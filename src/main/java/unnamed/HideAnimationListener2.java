package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.pelrilio.activity.StoryActivity;

/**
 * Listener for a slide-out on the comment loader, tied to a StoryCommentPageHandler's activity.
 */
final class HideAnimationListener2 implements Animation.AnimationListener{
	
	private StoryCommentPageHandler holder;

	HideAnimationListener2(StoryCommentPageHandler h){
		holder = h;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		// The loader is hidden at the end, so it stays on screen for the whole slide-out.
		if (StoryActivity.getCommentDialog(holder.activity).isShowing()) {
			StoryActivity.getCommentLoaderWrapper(holder.activity).setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
	
}
