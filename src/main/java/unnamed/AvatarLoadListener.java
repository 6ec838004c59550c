/*
 * When a bitmap finishes loading, stores it as the picture of Ngomik.currentUser; the view and the
 * constructor's fragment are not used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.pelrilio.app.Ngomik;
import com.pelrilio.fragment.NavigationDrawerFragment;

public final class AvatarLoadListener implements BitmapCallback {
    public AvatarLoadListener(NavigationDrawerFragment fragment) {
    }

    @Override
    public final void onBitmapLoaded(View view, Bitmap bitmap) {
        // Needs Ngomik.currentUser to be set already, or this line throws NullPointerException.
        Ngomik.currentUser.picture = bitmap;
    }
}
