/*
 * Crops an image loaded for an author's background to a centred 300 by 300 thumbnail and sets it
 * as the background of the detail fragment's meta wrapper view; a null bitmap is ignored and any
 * failure is only printed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.view.View;

final class AuthorBackgroundListener extends ImageLoaderCallback
{
	private AuthorDetailFragment fragment;
	
	AuthorBackgroundListener(AuthorDetailFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint("NewApi")
	public final void onImageLoaded(View v, Bitmap bitmap) {
		if (bitmap != null) {
			try {
				// setBackground exists only from API 16, so API 16 and below take the older
				// setBackgroundDrawable; both branches set the same thumbnail drawable.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
					this.fragment.metaWrapper.setBackgroundDrawable(new BitmapDrawable(
						this.fragment.getResources(), ThumbnailUtils
								.extractThumbnail(bitmap, 300, 300)));
				} else {
					this.fragment.metaWrapper.setBackground(new BitmapDrawable(
						this.fragment.getResources(), ThumbnailUtils
								.extractThumbnail(bitmap, 300, 300)));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
