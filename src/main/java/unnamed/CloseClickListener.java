/*
 * Handles the close button of the connection notice. Each constructor sets exactly one owner field
 * and leaves the other null, and onClick tests the author field first. Both paths load the same
 * slide-out, attach it to the panel, register CloseAnimationListener and then start it; that
 * listener hides the panel as the slide begins.
 */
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
    /**
     * Set only by the chapter-fragment constructor; CloseAnimationListener reads both fields to
     * pick which panel to hide.
     */
    final StorylineChapterFragment fragment;
    final AuthorDetailFragment authorFragment;

    CloseClickListener(StorylineChapterFragment owner) {
        fragment = owner;
        authorFragment = null;
    }

	CloseClickListener(AuthorDetailFragment authorFragment) {
		this.fragment = null;
		this.authorFragment = authorFragment;
	}

    @Override
    public final void onClick(View v) {
        if (authorFragment != null) {
            closeAuthorPanel();
            return;
        }
        // Any exception while loading or starting the animation drops to the catch, which hides
        // the panel at once.
        try {
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom);
            fragment.connectionFailureView.setAnimation(animation);
            animation.setAnimationListener(new CloseAnimationListener(this));
            fragment.connectionFailureView.startAnimation(animation);
        } catch (Exception e) {
            fragment.connectionFailureView.setVisibility(View.GONE);
        }
    }

	/**
	 * Same sequence as the chapter path, using the author fragment's context and panel.
	 */
	private void closeAuthorPanel() {
		try {
			final Animation anim = AnimationUtils.loadAnimation(this.authorFragment.context,
					R.anim.slide_out_bottom);
			this.authorFragment.connectionFailurePanel.setAnimation(anim);
			anim.setAnimationListener(new CloseAnimationListener(this));
			this.authorFragment.connectionFailurePanel.startAnimation(anim);
		} catch (Exception ex) {
			this.authorFragment.connectionFailurePanel.setVisibility(View.GONE);
		}
	}
}
