package unnamed;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Base of the app's JSON handlers. Some handlers override the failure callbacks under the names
 * onFailureStatus / onFailureMessage / onFailureBody: each is reached from the onFailure overload
 * with the same parameters. The HTTP library holds a handler only weakly while its answer waits
 * on the main looper, so a started request's handler is kept here until it finishes.
 */
public class JsonResponseHandler extends JsonHttpResponseHandler {

	static final Set<JsonResponseHandler> pending = Collections.synchronizedSet(new HashSet<JsonResponseHandler>());

	@Override
	protected void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == FINISH_MESSAGE) {
			pending.remove(this);
		}
	}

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
