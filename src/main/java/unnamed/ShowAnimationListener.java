package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Makes the view of its owner visible when the slide-in begins, so it can be seen while it slides:
 * the content view of the storyline list, or the failure panel of the author detail.
 */
final class ShowAnimationListener implements Animation.AnimationListener {
    private StorylineFetchHandler owner;
	private AuthorDetailFragment authorFragment;

    ShowAnimationListener(StorylineFetchHandler owner) {
        this.owner = owner;
    }

	ShowAnimationListener(AuthorDetailFragment authorFragment)
	{
		this.authorFragment = authorFragment;
	}

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.authorFragment != null) {
            this.authorFragment.connectionFailurePanel.setVisibility(View.VISIBLE);
        } else {
            owner.fragment.loaderView.setVisibility(View.VISIBLE);
        }
    }
}
