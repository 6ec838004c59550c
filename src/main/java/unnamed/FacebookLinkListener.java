/*
 * Opens the author's Facebook URL in a browser through an ACTION_VIEW intent. Nothing happens
 * before the author has loaded or when the URL is blank.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class FacebookLinkListener implements OnClickListener
{
	private AuthorDetailFragment fragment;
	
	FacebookLinkListener(AuthorDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (this.fragment.author != null &&
				!this.fragment.author.getFacebookUrl().trim().isEmpty()) {
			String url = this.fragment.author.getFacebookUrl();
			
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}
			
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			this.fragment.startActivity(browserIntent);
		}
	}
}
