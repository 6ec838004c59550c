package unnamed;

import android.content.Context;

/**
 * A request started by RequestFactory, kept so that it can be cancelled.
 */
public final class RequestHandle {

	private final com.loopj.android.http.RequestHandle request;
	private final JsonResponseHandler handler;

	RequestHandle(com.loopj.android.http.RequestHandle request, JsonResponseHandler handler) {
		this.request = request;
		this.handler = handler;
	}

	/** A cancelled request may never finish, so its handler is let go here. */
	public final void cancelRequests(Context context, boolean mayInterruptIfRunning) {
		this.request.cancel(mayInterruptIfRunning);
		JsonResponseHandler.pending.remove(this.handler);
	}
}
