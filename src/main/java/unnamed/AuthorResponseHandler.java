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

/**
 * Binds the fetched author to the header. Any error while binding is reported through the
 * connection-error panel.
 */
final class AuthorResponseHandler extends JsonResponseHandler {
	private AuthorDetailFragment f;
	
	AuthorResponseHandler(AuthorDetailFragment f)
	{
		super();
		this.f = f;
	}

	@Override
	public final void onFailure(int statusCode, Throwable error, JSONObject errorResponse) {
		super.onFailure(statusCode, error, errorResponse);
		this.f.showConnectionError();
	}

	@Override
	public final void onSuccess(final JSONObject response) {
		try {
			try {
				// This replaces the fragment's author, so the link listeners read the fresh data.
				this.f.author = new Author(response);
				if (this.f.author != null) {
					this.f.displayName
							.setText(this.f.author.getDisplayName());
					if (this.f.context instanceof AuthorActivity) {
						((AuthorActivity)this.f.context).onAuthorLoaded(this.f.author);
					}
					// A blank info shows "-"; otherwise the text is rendered as HTML.
					this.f.info.setText(this.f.author
							.getInfo().trim().isEmpty() ? "-" : Html
							.fromHtml(this.f.author.getInfo()));
					ImageLoader.getInstance().displayImage(
							this.f.author.getAvatarUrl(),
							this.f.avatar, this.f.imageLoadListener);

					// load background
					if (this.f.author.getBackground() != null &&
							!this.f.author.getBackground() .trim().isEmpty()) {
						// A value starting with "#" is parsed as a color such as "#FF8800", and a
						// bad color is only logged. Any other value is loaded as an image.
						if (this.f.author.getBackground() .startsWith("#")) {
							try {
								this.f.metaWrapper.setBackgroundColor(Color
										.parseColor(this.f.author
												.getBackground()));
							} catch (Exception ex2) {
								ex2.printStackTrace();
							}
						} else {
							ImageLoader.getInstance().loadImage(
									this.f.author.getBackground(),
									new AvatarImageHandler(this.f));
						}
					}

					// WebsiteLinkListener opens nothing without a website.
					if (this.f.author.getWebsite().trim().isEmpty()) {
						this.f.linkWww.setVisibility(View.GONE);
					}
					
					if (this.f.author.getFacebookUrl().trim().isEmpty()) {
						this.f.linkFacebook.setVisibility(View.GONE);
					}
					if (this.f.author.getTwitterUrl().trim().isEmpty()) {
						this.f.linkTwitter.setVisibility(View.GONE);
					}
					if (this.f.author.getExtraLink().trim().isEmpty()) {
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				// The exception is rethrown as JSONException so the outer catch shows the
				// connection error.
				throw new JSONException("Error parsing author");
			}
			
			try {
				this.f.emptyView.setVisibility(View.GONE);
				this.f.seriesList.setVisibility(View.VISIBLE);
				this.f.seriesHeader.setVisibility(View.GONE);
				this.f.seriesAdapter.clear();
				this.f.seriesAdapter.addAll(this.f.author.getStorylines());
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new JSONException("Error parsing series");
			}
		} catch (JSONException ex) {
			this.f.showConnectionError();
		}
	}

	@Override
	public final void onStart() {
		try {
			// Skipped in dialog mode and after onStop has cleared the context. The cast assumes
			// the context is an Activity.
			if (!this.f.isDialogShown && this.f.context != null) {
				((Activity)this.f.context)
						.setProgressBarIndeterminateVisibility(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onFinish() {
		try {
			if (!this.f.isDialogShown && this.f.context != null) {
				((Activity)this.f.context)
						.setProgressBarIndeterminateVisibility(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
