/*
 * Lets a listener of Universal Image Loader handle only finished loads: onLoadingComplete passes
 * the view and bitmap to onBitmapLoaded, and the start, failure and cancel events do nothing
 * unless overridden.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * An image loading listener that only cares about the finished bitmap.
 */
public interface BitmapCallback extends ImageLoadingListener {

	void onBitmapLoaded(View view, Bitmap bitmap);

	@Override
	default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		onBitmapLoaded(view, loadedImage);
	}

	@Override
	default void onLoadingStarted(String imageUri, View view) {}

	/**
	 * A failed load never reaches onBitmapLoaded, so an implementer gets no call at all when the
	 * image cannot be loaded.
	 */
	@Override
	default void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

	@Override
	default void onLoadingCancelled(String imageUri, View view) {}
}
