/*
 * Handles the JSON reply to an ad-click report. On success it builds a User from the reply's
 * "user" object and saves it through the app-wide user store. Failure overloads pass to the base
 * handler, and start and finish do nothing.
 */
package unnamed;

import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;

import org.json.JSONException;
import org.json.JSONObject;

final class AdClickResponseHandler extends JsonResponseHandler {

    AdClickResponseHandler(AdClickListener adClickListener) {
        super();
    }

    @Override
    public final void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
        super.onFailure(statusCode, e, errorResponse);
    }

    @Override
    public final void onFailure(String responseBody, Throwable e) {
        super.onFailure(responseBody, e);
    }

    @Override
    public final void onFailure(Throwable e, JSONObject errorResponse) {
        super.onFailure(e, errorResponse);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            // If "status" is missing or not an integer, getInt throws and the catch below skips
            // saving the user.
            response.getInt("status");
            JSONObject result = response.getJSONObject("user");
            User user = new User(result);

            if (Ngomik.userStore != null && !user.isIncomplete())
                Ngomik.userStore.saveUser(user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }

}
