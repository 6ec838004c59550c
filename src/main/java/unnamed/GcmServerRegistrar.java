package unnamed;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.pelrilio.app.Ngomik;

import org.json.JSONObject;

/**
 * Tells the server the device's push registration id for the signed-in user, and keeps whether it
 * is registered under "gcm_registered_newest". Without a signed-in user nothing is sent.
 */
public final class GcmServerRegistrar {
	
	public static void register(Context context, String regId) {
		send("register", regId, true);
	}
	
	public static void unregister(Context context, String regId) {
		send("unregister", regId, false);
	}
	
	private static void send(String action, String regId, final boolean registered) {
		if (Ngomik.currentUser == null || Ngomik.currentUser.isIncomplete()) {
			return;
		}
		RequestParams params = new RequestParams();
		params.put("google_token", Ngomik.currentUser.getEmailHash());
		params.put("reg_id", regId);
		RequestFactory.createPostRequest("https://api.comics.example/v1/users/gcm/" + action, params, new JsonResponseHandler() {
			@Override
			public void onSuccess(JSONObject response) {
				Ngomik.settingsStore.preferences.edit().putBoolean("gcm_registered_newest", registered).commit();
			}
		});
	}
}
