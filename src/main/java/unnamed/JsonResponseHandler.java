package unnamed;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * Base of the app's JSON handlers. Some handlers override the failure callbacks under the names
 * onFailureStatus / onFailureMessage / onFailureBody: each is reached from the onFailure overload
 * with the same parameters.
 */
public class JsonResponseHandler extends JsonHttpResponseHandler {

	@Override
	public void onFailure(int statusCode, Throwable exception, JSONObject response) {
		onFailureStatus(statusCode, exception, response);
	}

	public void onFailureStatus(int statusCode, Throwable exception, JSONObject response) {
		super.onFailure(statusCode, exception, response);
	}

	@Override
	public void onFailure(String statusText, Throwable exception) {
		onFailureMessage(statusText, exception);
	}

	public void onFailureMessage(String statusText, Throwable exception) {
		super.onFailure(statusText, exception);
	}

	@Override
	public void onFailure(Throwable exception, JSONObject response) {
		onFailureBody(exception, response);
	}

	public void onFailureBody(Throwable exception, JSONObject response) {
		super.onFailure(exception, response);
	}
}
