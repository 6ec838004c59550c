/*
 * Forwards a story-detail request's result to the story activity. The busy indicator is turned on
 * at start and off at finish and after each failure. A non-null JSON response is passed on as a
 * string to onStoryDetailRetrieved.
 */
package unnamed;

import com.pelrilio.activity.StoryActivity;

import org.json.JSONObject;

public final class StoryActivityResponseHandler extends JsonResponseHandler {
	
	private StoryActivity activity;
	
	public StoryActivityResponseHandler(StoryActivity storyActivity)
	{
		activity = storyActivity;
	}
	
	@Override
	public final void onFailure(int statusCode, Throwable error, JSONObject response)
    {
        // Each failure overload first runs the base handling, then clears the busy indicator.
        super.onFailure(statusCode, error, response);
    	activity.showNetworkBusy(false);
    }

	@Override
    public final void onFailure(String responseBody, Throwable error)
    {
        super.onFailure(responseBody, error);
    	activity.showNetworkBusy(false);
    }

	@Override
    public final void onFailure(Throwable error, JSONObject response)
    {
        super.onFailure(error, response);
    	activity.showNetworkBusy(false);
    }

	@Override
    public final void onSuccess(JSONObject response)
    {
        // A null response is ignored. Exceptions thrown while handling the details are caught and
        // dropped, so a bad payload leaves the screen unchanged.
        if (response != null)
        {
            try
            {
                activity.onStoryDetailRetrieved(response.toString());
            }
            catch (Exception e) {
            }
        }
    }

	@Override
    public final void onStart()
    {
    	activity.showNetworkBusy(true);
    }

	@Override
    public final void onFinish()
    {
    	activity.showNetworkBusy(false);
    }
}
