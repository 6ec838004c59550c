package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Dismisses the failure panel with the same slide-out as retry but does not reload.
 */
final class CloseClickListener implements OnClickListener {
	final AuthorDetailFragment f;

	CloseClickListener(AuthorDetailFragment f) {
		this.f = f;
	}

	@Override
	public final void onClick(View v) {
		try {
			final Animation anim = AnimationUtils.loadAnimation(this.f.context,
					R.anim.slide_out_bottom);
			this.f.connectionFailurePanel.setAnimation(anim);
			anim.setAnimationListener(new CloseAnimationListener(this));
			this.f.connectionFailurePanel.startAnimation(anim);
		} catch (Exception ex) {
			// If the animation cannot load, the panel is simply hidden.
			this.f.connectionFailurePanel.setVisibility(View.GONE);
		}
	}
}
