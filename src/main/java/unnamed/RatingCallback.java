/*
 * Handles the rating request. A title-bar spinner shows between onStart and onFinish. A status
 * failure shows the server's error dialog, and the other two failure forms show a network alert. A
 * success thanks the user only when status is 1.
 */
package unnamed;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingCallback extends JsonResponseHandler{
	
	private StoryActivity activity;
	
	public RatingCallback(StoryActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode, Throwable error, JSONObject json) {
		super.onFailure(statusCode, error, json);
		try {
			// Any exception raised while showing the error dialog is swallowed.
			Ngomik.showErrorDialog(activity, "Give Rating ", json);
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void onFailure(String content, Throwable error) {
		super.onFailure(content, error);
		activity.showAlert("Post Comment", "Network failure when post your rating!");
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject json) {
		super.onFailure(error, json);
		activity.showAlert("Post Comment", "Network failure when post your rating!");
	}
	
	@Override
	public void onSuccess(JSONObject json) {

		// Starts at 0, so a missing or non-integer status falls through without a thank-you.
		int status = 0;
		
		try {
			status = json.getInt("status");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if(status == 1){
			activity.showAlert("Give Rating", "Thank you for your feedback");
		}
	}
	
	@Override
	public void onStart(){
		activity.setProgressBarIndeterminateVisibility(true);
	}
	
	@Override
	public void onFinish(){
		activity.setProgressBarIndeterminateVisibility(false);
	}

	
}
