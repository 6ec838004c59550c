/*
 * Applies the answer to a user update. A status of 1 with a user object is parsed into the current
 * user, which is then saved when a user store exists. Start, finish and failure hooks do no more
 * than the base class.
 */
package unnamed;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserUpdateResponseHandler extends JsonResponseHandler {

	public UserUpdateResponseHandler(HomeActivity activity) { }

	/**
	 * The activity passed in is not kept.
	 */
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
		try {
			int status = response.getInt("status");
			// Any other status, or a missing key, leaves the current user as it was.
			if (status == 1) {
				JSONObject json = response.getJSONObject("user");
				if (json != null) {
					Ngomik.currentUser.parseJson(json);
					if (Ngomik.userStore != null) {
						Ngomik.userStore.saveUser(Ngomik.currentUser);
					}
				}
			}
		} catch (JSONException e) {}
	}
}
