package unnamed;

import com.loopj.android.http.RequestParams;
import android.graphics.Bitmap;
import android.view.View;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stores the loaded avatar on the current user and sends it to the server as a JPEG.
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
	        // The bitmap compressed as the JPEG file that the upload names.
	        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, buffer);
			byte[] bmpData = buffer.toByteArray();
			
			final RequestParams params = new RequestParams();
			InputStream is = new ByteArrayInputStream(bmpData);
			params.put("avatar", is, "avatar.jpg");
			params.put("google_token", Ngomik.currentUser.getEmailHash());
			
			// The request is kept on the activity that owns the load task.
			HomeActivity.setUpdateRequest(owner.activity, RequestFactory.createPostRequest("https://api.panelio.example/v1/users/update", params, new AvatarUploadResponseHandler(this)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
