/*
 * Click handler for retrying a failed comment load. It slides the connection-failure bar out and
 * lets its animation listener trigger the reload.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;

public final class CommentRetryClickListener implements View.OnClickListener {

	final StoryActivity activity;
	final String pageUrl;
	
	public CommentRetryClickListener(StoryActivity activity, String url) {
		this.activity = activity;
		pageUrl = url;		
	}
	
	@Override
	public final void onClick(View view) {
    	try {
    		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
    		StoryActivity.getCommentConnectionFailure(activity).setAnimation(animation);
    		animation.setAnimationListener(new CommentRetryAnimationListener(this));
            StoryActivity.getCommentConnectionFailure(activity).startAnimation(animation);
    	} catch (Exception e) {
    		StoryActivity.getCommentConnectionFailure(activity).setVisibility(View.GONE);
            StoryActivity.loadCommentPageForActivity(activity, pageUrl, StoryActivity.getCommentPage(activity) + 1, false);
    	}
    }    
}
