/*
 * Tracks a subscribe request for the story screen. Starting sets the pending flag and shows the
 * progress indicator, and finishing clears both. The failure hooks clear them too, so the flag is
 * reset on every failure path of this class. Only a failure status also shows an error dialog.
 */
package unnamed;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;

import org.json.JSONObject;

public final class SubscribeResponseHandler extends JsonResponseHandler {
	
	private StoryActivity activity;
	
	public SubscribeResponseHandler(StoryActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onStart() {
		activity.setProgressBarIndeterminateVisibility(true);
        StoryActivity.setSubscribePending(activity, true);
	}

	@Override
	public final void onFinish() {
		StoryActivity.setSubscribePending(activity, false);
        activity.setProgressBarIndeterminateVisibility(false);
	}

	@Override
	public final void onFailureStatus(int statusCode, Throwable exception, JSONObject response) {
		super.onFailureStatus(statusCode, exception, response);
        try {
			// An error while building the dialog is swallowed so the state below is still reset.
			Ngomik.showErrorDialog(activity, "Subscribe Comic", response);
		} catch (Exception e) {}
        StoryActivity.setSubscribePending(activity, false);
        activity.setProgressBarIndeterminateVisibility(false);
	}

	@Override
	public final void onFailureMessage(String statusText, Throwable exception) {
		// Message and body failures show no dialog; they only reset the state.
		super.onFailureMessage(statusText, exception);
		StoryActivity.setSubscribePending(activity, false);
        activity.setProgressBarIndeterminateVisibility(false);
	}

	@Override
	public final void onFailureBody(Throwable exception, JSONObject response) {
		super.onFailureBody(exception, response);
		StoryActivity.setSubscribePending(activity, false);
		activity.setProgressBarIndeterminateVisibility(false);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		int status;
		try {
			// A missing or non-integer status throws and is treated as 0.
			status = response.getInt("status");
		} catch (Exception e) {
			e.printStackTrace();
			status = 0; 
		}
		// Only status 1 confirms the subscription; any other value shows nothing.
		if (status == 1) {
			activity.showAlert("Subscribe Comic", "You had subscibed to this comic!");
		}	
	}
}
