package unnamed;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;

import org.json.JSONObject;

/**
 * Saves the user returned by the server; failures only reach the base handler.
 */
public final class UserInfoResponseHandler extends JsonResponseHandler {
	
	private HomeActivity activity;

	public UserInfoResponseHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() { }

	@Override
	public final void onFinish() { }

	@Override
	public final void onFailureStatus(int statusCode, Throwable exception, JSONObject response) {
		super.onFailureStatus(statusCode, exception, response);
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
		// With no user store the response is dropped; otherwise the store reloads the current user
		// and the header shows it.
		if (Ngomik.userStore != null) {
			Ngomik.userStore.saveUser(new User(response));
			// The avatar is then loaded and sent back, after this answer, so the uploaded avatar is
			// the one kept.
			new AvatarLoadTask(activity, Ngomik.currentUser.getAvatar()).run();
		}
	}
}
