package unnamed;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * Starts the app's API requests. The system property "pelrilio.api.base" (e.g.
 * "http://127.0.0.1:8089") points the made-up API hosts (*.example) at that server; unset, the
 * URLs stay as written.
 */
public final class RequestFactory {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static String apiUrl(String url) {
		String base = System.getProperty("pelrilio.api.base", "");
		return base.isEmpty() ? url : url.replaceFirst("^https?://[^/]+\\.example(?=/|$)", base);
	}

	public static RequestHandle createGetRequest(String url, RequestParams params, JsonResponseHandler handler) {
		JsonResponseHandler.pending.add(handler);
		return new RequestHandle(client.get(apiUrl(url), params, handler), handler);
	}

	public static RequestHandle createPostRequest(String url, RequestParams params, JsonResponseHandler handler) {
		JsonResponseHandler.pending.add(handler);
		return new RequestHandle(client.post(apiUrl(url), params, handler), handler);
	}
}
