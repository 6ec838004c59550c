package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class WebsiteLinkListener implements OnClickListener
{
	private AuthorDetailFragment fragment;
	
	WebsiteLinkListener(AuthorDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The link opens only when a website is set. A non-blank homepage, then a non-blank blog,
		// takes precedence over the website.
		if (this.fragment.author != null &&
				!this.fragment.author.getWebsite().trim().isEmpty()) {
			
			String url = this.fragment.author.getWebsite();
			if (!this.fragment.author.getHomepage().trim().isEmpty()) {
				url = this.fragment.author.getHomepage();
			} else if (!this.fragment.author.getBlog().trim().isEmpty()) {
				url = this.fragment.author.getBlog();
			}
			
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}
			
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			this.fragment.startActivity(browserIntent);
		}
	}
}
