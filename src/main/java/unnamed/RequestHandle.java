package unnamed;

import android.content.Context;

/**
 * A request started by RequestFactory, kept so that it can be cancelled.
 */
public final class RequestHandle {

	private final com.loopj.android.http.RequestHandle request;

	RequestHandle(com.loopj.android.http.RequestHandle request) {
		this.request = request;
	}

	public final void cancelRequests(Context context, boolean mayInterruptIfRunning) {
		this.request.cancel(mayInterruptIfRunning);
	}
}
