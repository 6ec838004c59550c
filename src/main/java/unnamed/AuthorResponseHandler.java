/*
 * Applies the author-detail reply to AuthorDetailFragment in two stages: header fields first, then
 * the storyline list. Any exception in either stage is rethrown as JSONException and ends in
 * showConnectionError, the same outcome as an HTTP failure. onStart and onFinish toggle the host
 * activity's indeterminate progress around the request. They skip this when the fragment runs as a
 * dialog or has no context.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.pelrilio.activity.AuthorActivity;
import com.pelrilio.model.Author;

import org.json.JSONException;
import org.json.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;

final class AuthorResponseHandler extends JsonResponseHandler {
	private AuthorDetailFragment fragment;
	
	AuthorResponseHandler(AuthorDetailFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onFailure(int statusCode, Throwable error, JSONObject errorResponse) {
		super.onFailure(statusCode, error, errorResponse);
		this.fragment.showConnectionError();
	}

	@Override
	public final void onSuccess(final JSONObject response) {
		try {
			try {
				// Replaces any author passed in the arguments, so the link listeners and onStart
				// use the fetched one.
				this.fragment.author = new Author(response);
				if (this.fragment.author != null) {
					this.fragment.displayName
							.setText(this.fragment.author.getDisplayName());
					if (this.fragment.context instanceof AuthorActivity) {
						((AuthorActivity)this.fragment.context).onAuthorLoaded(this.fragment.author);
					}
					// Blank info shows a dash; anything else is rendered from HTML.
					this.fragment.info.setText(this.fragment.author
							.getInfo().trim().isEmpty() ? "-" : Html
							.fromHtml(this.fragment.author.getInfo()));
					ImageLoader.getInstance().displayImage(
							this.fragment.author.getAvatarUrl(),
							this.fragment.avatar, this.fragment.imageLoadListener);

					// load background
					if (this.fragment.author.getBackground() != null &&
							!this.fragment.author.getBackground() .trim().isEmpty()) {
						// A value starting with # is parsed as a colour, so #FF0000 paints the
						// wrapper red; a bad colour is only printed. Other values are loaded as an
						// image URL.
						if (this.fragment.author.getBackground() .startsWith("#")) {
							try {
								this.fragment.metaWrapper.setBackgroundColor(Color
										.parseColor(this.fragment.author
												.getBackground()));
							} catch (Exception ex2) {
								ex2.printStackTrace();
							}
						} else {
							ImageLoader.getInstance().loadImage(
									this.fragment.author.getBackground(),
									new AuthorBackgroundListener(this.fragment));
						}
					}

					// WebsiteLinkListener opens nothing without a website.
					if (this.fragment.author.getWebsite().trim().isEmpty()) {
						this.fragment.linkWww.setVisibility(View.GONE);
					}
					
					if (this.fragment.author.getFacebookUrl().trim().isEmpty()) {
						this.fragment.linkFacebook.setVisibility(View.GONE);
					}
					if (this.fragment.author.getTwitterUrl().trim().isEmpty()) {
						this.fragment.linkTwitter.setVisibility(View.GONE);
					}
					if (this.fragment.author.getExtraLink().trim().isEmpty()) {
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				// Stops before the series stage; the outer catch then shows the connection error.
				throw new JSONException("Error parsing author");
			}
			
			try {
				this.fragment.emptyView.setVisibility(View.GONE);
				this.fragment.seriesList.setVisibility(View.VISIBLE);
				// The series header is hidden, and the list is replaced wholesale by the author's
				// storylines.
				this.fragment.seriesHeader.setVisibility(View.GONE);
				this.fragment.seriesAdapter.clear();
				this.fragment.seriesAdapter.addAll(this.fragment.author.getStorylines());
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new JSONException("Error parsing series");
			}
		} catch (JSONException ex) {
			this.fragment.showConnectionError();
		}
	}

	@Override
	public final void onStart() {
		try {
			// Skipped inside a dialog or after onStop has cleared the context; the cast assumes
			// the context is an Activity.
			if (!this.fragment.isDialogShown && this.fragment.context != null) {
				((Activity)this.fragment.context)
						.setProgressBarIndeterminateVisibility(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onFinish() {
		try {
			if (!this.fragment.isDialogShown && this.fragment.context != null) {
				((Activity)this.fragment.context)
						.setProgressBarIndeterminateVisibility(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
