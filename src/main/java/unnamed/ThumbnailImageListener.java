/*
 * Once an image loads, crops it to a 96 by 96 centre thumbnail and shows it as a circular
 * drawable. The target view must be an ImageView, and a null bitmap leaves the view unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public final class ThumbnailImageListener extends ImageLoaderCallback {

    @Override
    public final void onImageLoaded(View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ((ImageView) view).setImageDrawable(new CircleBitmapDisplayer.CircleDrawable(
                    ThumbnailUtils.extractThumbnail(loadedImage, 96, 96), null, 0));
        }
    }

}
