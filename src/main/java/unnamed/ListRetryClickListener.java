package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Slides the failure panel out with NextPageAnimationListener attached to it.
 */
final class ListRetryClickListener implements OnClickListener {
	final AuthorListFragment f;

	ListRetryClickListener(AuthorListFragment f) {
		this.f = f;
	}

	@Override
	public final void onClick(View v) {
		try {
			final Animation anim = AnimationUtils.loadAnimation(this.f.context,
					R.anim.slide_out_bottom);
			this.f.connectionFailurePanel.setAnimation(anim);

			anim.setAnimationListener(new NextPageAnimationListener(this));
			this.f.connectionFailurePanel.startAnimation(anim);
		} catch (Exception ex) {
			// If the animation cannot load, the panel is hidden and page currentPage + 1 is
			// requested directly.
			this.f.connectionFailurePanel.setVisibility(View.GONE);
			this.f.loadPage(this.f.currentPage + 1);
		}
	}
}
