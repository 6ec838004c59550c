/*
 * Loads the avatar image into the home profile header and hands the bitmap to an upload callback.
 */
package unnamed;

import com.pelrilio.activity.HomeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class AvatarLoadTask implements Runnable {
	
	final HomeActivity activity;
	private String imageUrl;
	
	public AvatarLoadTask(HomeActivity activity, String image) {
		this.activity = activity;
		imageUrl = image;
	}

	@Override
	public final void run() {
		// Skips the load when the header has no avatar view or the URL is empty.
		if (HomeActivity.getProfileHeader(activity).avatarView != null && !imageUrl.isEmpty()) {
			ImageLoader.getInstance().displayImage(imageUrl, HomeActivity.getProfileHeader(activity).avatarView, new AvatarUploadCallback(this));
		}
	}    
}
