/*
 * Handles the retry button of a connection notice. Each constructor sets one owner field and nulls
 * the other two, and onClick picks a path from which field is set. Each path attaches a slide-out
 * to the notice, sets its listener and then starts it. The chapter and author paths share
 * RetryAnimationListener, which reads these package-visible fields to choose the panel to hide and
 * the load to run.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;

/**
 * Slides the connection notice of its owner away and loads again: the chapters
 * (StorylineChapterFragment), the stories (StoryListFragment) or the author
 * (AuthorDetailFragment). If the animation cannot run, it hides the notice and reloads at once,
 * except for the author, whose panel is only hidden.
 */
final class RetryClickListener implements View.OnClickListener {
    /**
     * Package-visible so RetryAnimationListener can hide this owner's view and call loadChapters.
     */
    final StorylineChapterFragment chapterFragment;
    final StoryListFragment fragment;
    final AuthorDetailFragment authorFragment;

    RetryClickListener(StorylineChapterFragment owner) {
        chapterFragment = owner;
        fragment = null;
        authorFragment = null;
    }

    RetryClickListener(StoryListFragment fragment) {
        this.chapterFragment = null;
        this.fragment = fragment;
        this.authorFragment = null;
    }

    RetryClickListener(AuthorDetailFragment authorFragment) {
        this.chapterFragment = null;
        this.fragment = null;
        this.authorFragment = authorFragment;
    }

    @Override
    public final void onClick(View v) {
        // The story list owner is tested first, then the author owner; when neither is set,
        // chapterFragment is assumed.
        if (fragment != null) {
            retryStories();
        } else if (authorFragment != null) {
            retryAuthor();
        } else {
            retryChapters();
        }
    }

    private void retryChapters() {
        try {
            Animation animation = AnimationUtils.loadAnimation(chapterFragment.context, R.anim.slide_out_bottom);
            chapterFragment.connectionFailureView.setAnimation(animation);
            // The reload runs in the listener's end callback, not here.
            animation.setAnimationListener(new RetryAnimationListener(this));
            chapterFragment.connectionFailureView.startAnimation(animation);
        } catch (Exception e) {
            // Without an animation the view is hidden and the chapters reload right away.
            chapterFragment.connectionFailureView.setVisibility(View.GONE);
            chapterFragment.loadChapters();
        }
    }

    private void retryStories() {
        try {
            Animation animSlideOut = AnimationUtils.loadAnimation(fragment.context,
                    R.anim.slide_out_bottom);
            fragment.connectionFailureLayout.setAnimation(animSlideOut);
            // The story list path uses its own listener type rather than RetryAnimationListener.
            animSlideOut.setAnimationListener(new StoryListRetryAnimationListener(this));
            fragment.connectionFailureLayout.startAnimation(animSlideOut);
        } catch (Exception e) {
            // Fallback mirrors the chapter path: hide the layout, then call loadStories at once.
            fragment.connectionFailureLayout.setVisibility(View.GONE);
            fragment.loadStories();
        }
    }

	private void retryAuthor() {
		try {
			final Animation anim = AnimationUtils.loadAnimation(this.authorFragment.context,
					R.anim.slide_out_bottom);
			this.authorFragment.connectionFailurePanel.setAnimation(anim);
			anim.setAnimationListener(new RetryAnimationListener(this));
			this.authorFragment.connectionFailurePanel.startAnimation(anim);
		} catch (Exception ex) {
			this.authorFragment.connectionFailurePanel.setVisibility(View.GONE);
		}
	}
}
