/*
 * Click handler that slides the comment connection-failure bar out of view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;

public final class HideBarClickListener implements View.OnClickListener {	

	final StoryActivity activity;

	public HideBarClickListener(StoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		try {
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
			StoryActivity.getCommentConnectionFailure(activity).setAnimation(animation);
			animation.setAnimationListener(new HideBarAnimationListener(this));
			StoryActivity.getCommentConnectionFailure(activity).startAnimation(animation);
		} catch (Exception e) {
			StoryActivity.getCommentConnectionFailure(activity).setVisibility(View.GONE);
		}
	}
}
