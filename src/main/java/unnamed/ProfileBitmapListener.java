/*
 * Bitmap callback that stores the loaded image as the current user's picture and does nothing
 * else.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

public final class ProfileBitmapListener implements BitmapCallback {

	public ProfileBitmapListener(HomeActivity activity) { }

	@Override
	public final void onBitmapLoaded(View view, Bitmap bmp) {
		Ngomik.currentUser.picture = bmp;
	}    
}
