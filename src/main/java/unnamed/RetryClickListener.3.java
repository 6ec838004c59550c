package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Slides the failure panel out and fetches the author again once the animation ends.
 */
final class RetryClickListener implements OnClickListener {
	final AuthorDetailFragment f;

	RetryClickListener(AuthorDetailFragment f) {
		this.f = f;
	}

	@Override
	public final void onClick(View v) {
		try {
			// Loading throws once onStop has cleared the context; the catch then only hides the
			// panel.
			final Animation anim = AnimationUtils.loadAnimation(this.f.context,
					R.anim.slide_out_bottom);
			this.f.connectionFailurePanel.setAnimation(anim);

			anim.setAnimationListener(new RetryAnimationListener(this));
			this.f.connectionFailurePanel.startAnimation(anim);
		} catch (Exception ex) {
			this.f.connectionFailurePanel.setVisibility(View.GONE);
		}
	}
}
