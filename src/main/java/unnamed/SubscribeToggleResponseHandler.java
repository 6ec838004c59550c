/*
 * Applies the result of a subscribe or unsubscribe request. Only a response whose status is 1
 * flips the storyline's subscribed flag and relabels the button. Failures show a dialog titled
 * with the attempted action, and the window's progress indicator spans the request from start to
 * finish. The local flag changes only after the server confirms, so the title of a failure dialog
 * always names the action that was attempted.
 */
package unnamed;

import android.app.Activity;

import com.pelrilio.app.Ngomik;

import org.json.JSONObject;

final class SubscribeToggleResponseHandler extends JsonResponseHandler
{
	private SubscribeClickListener listener;
	
	SubscribeToggleResponseHandler(SubscribeClickListener clickListener)
	{
		listener = clickListener;
	}
	
	@Override
    public final void onFailure(int statusCode, Throwable error,
        			JSONObject response) {
        super.onFailure(statusCode, error, response);
        
        // An error while building the error dialog is caught and dropped, so no dialog appears in
        // that case.
        try
        {
        	Ngomik.showErrorDialog(listener.activity, listener.activity.getStoryline().isSubscribed() ? "Unsubscribe" : "Subscribe", response);
        }
        catch (Exception e) { }
    }

	@Override
	public final void onFailure(String responseBody, Throwable error)
	{
        super.onFailure(responseBody, error);
        listener.activity.showInfoDialog(listener.activity.getStoryline().isSubscribed() ? "Unsubscribe" : "Subscribe", "Error when process your request");
	}

	@Override
	public final void onFailure(Throwable error, JSONObject response)
	{
        super.onFailure(error, response);
        listener.activity.showInfoDialog(listener.activity.getStoryline().isSubscribed() ? "Unsubscribe" : "Subscribe", "Error when process your request");
    }

	@Override
    public final void onSuccess(JSONObject response)
    {
    	// A missing or non-integer "status" leaves 0, which is treated as failure, so the flag and
    	// the label stay as they were.
    	int status = 0;
        try {
            status = response.getInt("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
    	if (status == 1)
    	{
    		// Flipping the flag after success makes the next click send the opposite request. The
    		// button text comes from the new flag, for example "Unsubscribe" right after a
    		// subscribe succeeds.
    		listener.activity.getStoryline().setSubscribed(!listener.activity.getStoryline().isSubscribed());
    		listener.button.setText(listener.activity.getStoryline().isSubscribed() ? "Unsubscribe" : "Subscribe");
    	}
    }

	@Override
    public final void onStart()
    {
        listener.activity.setProgressBarIndeterminateVisibility(true);
    }

	@Override
    public final void onFinish()
    {
    	listener.activity.setProgressBarIndeterminateVisibility(false);
    }
}
