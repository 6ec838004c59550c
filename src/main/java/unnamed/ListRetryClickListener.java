/*
 * Retry button for the author grid: slides the failure panel out and hands the rest to
 * NextPageAnimationListener. If the animation cannot run, it hides the panel at once and requests
 * page currentPage + 1 directly.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

final class ListRetryClickListener implements OnClickListener {
	final AuthorListFragment fragment;

	ListRetryClickListener(AuthorListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		try {
			final Animation anim = AnimationUtils.loadAnimation(this.fragment.context,
					R.anim.slide_out_bottom);
			this.fragment.connectionFailurePanel.setAnimation(anim);

			anim.setAnimationListener(new NextPageAnimationListener(this));
			this.fragment.connectionFailurePanel.startAnimation(anim);
		} catch (Exception ex) {
			this.fragment.connectionFailurePanel.setVisibility(View.GONE);
			// With currentPage still 0 this asks for page 1.
			this.fragment.loadPage(this.fragment.currentPage + 1);
		}
	}
}
