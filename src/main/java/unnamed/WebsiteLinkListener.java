package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class WebsiteLinkListener implements OnClickListener
{
	private AuthorDetailFragment f;
	
	WebsiteLinkListener(AuthorDetailFragment f)
	{
		this.f = f;
	}

	@Override
	public final void onClick(View v) {
		// The link opens only when a website is set. A non-blank homepage, then a non-blank blog,
		// takes precedence over the website.
		if (this.f.author != null &&
				!this.f.author.getWebsite().trim().isEmpty()) {
			
			String url = this.f.author.getWebsite();
			if (!this.f.author.getHomepage().trim().isEmpty()) {
				url = this.f.author.getHomepage();
			} else if (!this.f.author.getBlog().trim().isEmpty()) {
				url = this.f.author.getBlog();
			}
			
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}
			
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			this.f.startActivity(browserIntent);
		}
	}
}
