/*
 * Forwards each loaded bitmap from onBitmapLoaded to onImageLoaded, which does nothing unless a
 * subclass overrides it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Base listener whose subclasses override onImageLoaded.
 */
public class ImageLoaderCallback implements BitmapCallback {

	@Override
	public void onBitmapLoaded(View view, Bitmap bitmap) {
		onImageLoaded(view, bitmap);
	}

	public void onImageLoaded(View view, Bitmap bitmap) {
	}
}
