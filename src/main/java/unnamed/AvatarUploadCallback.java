package unnamed;

import com.loopj.android.http.RequestParams;
import android.graphics.Bitmap;
import android.view.View;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stores the loaded avatar on the current user and sends its pixels to the server.
 */
final class AvatarUploadCallback implements BitmapCallback {
	
	final AvatarLoadTask owner;
	
	AvatarUploadCallback(AvatarLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onBitmapLoaded(View view, Bitmap bmp) {
		// Set before the upload, so the picture stays even if sending fails.
		Ngomik.currentUser.picture = bmp;
		try {
	        // Holds the raw pixels; for example a 100x100 ARGB_8888 bitmap gives 40,000 bytes.
	        ByteBuffer buffer = ByteBuffer.allocate(bmp.getByteCount());
			bmp.copyPixelsToBuffer(buffer);
			byte[] bmpData = buffer.array();
			
			final RequestParams params = new RequestParams();
			InputStream is = new ByteArrayInputStream(bmpData);
			params.put("avatar", is, "avatar.jpg");
			params.put("google_token", Ngomik.currentUser.getEmailHash());
			
			// The request is kept on the activity that owns the load task.
			HomeActivity.setUpdateRequest(owner.activity, RequestFactory.createPostRequest("https://api.panelio.example/v1/users/update", params, new AvatarUploadResponseHandler(this)));
		} catch (Exception e) { }
	}
}
