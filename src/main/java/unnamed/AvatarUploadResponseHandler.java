/*
 * Handles the server's answer to the avatar upload. A failure status shows an error dialog on the
 * home activity, which is reached through the callback and its task. On success the returned user
 * replaces the current user, is saved when a store exists, and the header text is redrawn.
 */
package unnamed;

import com.pelrilio.app.Ngomik;

import org.json.JSONException;
import org.json.JSONObject;

final class AvatarUploadResponseHandler extends JsonResponseHandler {
	
	private AvatarUploadCallback owner;
	
	AvatarUploadResponseHandler(AvatarUploadCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onStart() { }

	@Override
	public final void onFinish() { }

	@Override
	public final void onFailureStatus(int statusCode, Throwable exception, JSONObject response) {
		super.onFailureStatus(statusCode, exception, response);
		try {
			// Any error while showing the dialog is swallowed, so a failed upload never crashes
			// the screen.
			Ngomik.showErrorDialog(owner.owner.activity, "Update User", response);
		} catch (Exception e) {}
	}

	@Override
	public final void onFailureMessage(String statusText, Throwable exception) {
		super.onFailureMessage(statusText, exception);
	}

	@Override
	public final void onFailureBody(Throwable exception, JSONObject response) {
		super.onFailureBody(exception, response);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		try {
			int status = response.getInt("status");
			// Only status 1 with a user object updates anything; a missing key throws
			// JSONException and is ignored.
			if (status == 1) {
				JSONObject json = response.getJSONObject("user");
				if (json != null) {
					Ngomik.currentUser.parseJson(json);
					if (Ngomik.userStore != null) {
						Ngomik.userStore.saveUser(Ngomik.currentUser);
					}
					new ProfileTextUpdater(owner.owner.activity, Ngomik.currentUser.getDisplayName()).run();
				}
			}
		} catch (JSONException e) {}
	}
}
