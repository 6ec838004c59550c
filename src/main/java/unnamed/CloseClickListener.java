package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Slides the connection notice of its owner (StorylineChapterFragment or AuthorDetailFragment)
 * away; if the animation cannot load, the panel is simply hidden.
 */
final class CloseClickListener implements View.OnClickListener {
    final StorylineChapterFragment fragment;
    final AuthorDetailFragment f;

    CloseClickListener(StorylineChapterFragment owner) {
        fragment = owner;
        f = null;
    }

	CloseClickListener(AuthorDetailFragment f) {
		this.fragment = null;
		this.f = f;
	}

    @Override
    public final void onClick(View v) {
        if (f != null) {
            closeAuthorPanel();
            return;
        }
        try {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.connectionFailureView.setAnimation(animation);
            animation.setAnimationListener(new CloseAnimationListener(this));
            fragment.connectionFailureView.startAnimation(animation);
        } catch (Exception e) {
            fragment.connectionFailureView.setVisibility(View.GONE);
        }
    }

	private void closeAuthorPanel() {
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
