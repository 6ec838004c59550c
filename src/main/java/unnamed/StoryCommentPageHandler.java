/*
 * Handles one page of story comments. While a request runs the loading flag is set and a loader
 * slides in, but only while the comment dialog is showing. Each page's data array is added to the
 * activity's cached result string and appended to the open list. Any failure clears the flag,
 * steps the page counter back and shows the connection error bar, whose retry asks for counter
 * plus one.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoryCommentPageHandler extends JsonResponseHandler {
	
	final StoryActivity activity;
	
	public StoryCommentPageHandler(StoryActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onStart() {
		activity.setProgressBarIndeterminateVisibility(true);
    	// The comment-loading flag is true while the request runs, which stops the scroll listener
    	// from asking again.
    	StoryActivity.setCommentLoading(activity, true);
        try {
        	Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top);
        	StoryActivity.getCommentLoaderWrapper(activity).setAnimation(animation);
        	animation.setAnimationListener(new ShowCommentLoaderAnimationListener(this));
            // The animation is prepared either way but started only while the comment dialog is
            // showing.
            if (StoryActivity.getCommentDialog(activity).isShowing()) {
            	StoryActivity.getCommentLoaderWrapper(activity).startAnimation(animation);
            }
        } catch (Exception e) {
            if (StoryActivity.getCommentDialog(activity).isShowing()) {
            	StoryActivity.getCommentLoaderWrapper(activity).setVisibility(View.VISIBLE);
            }
        }
	}

	@Override
	public final void onFinish() {
		// The flag is cleared first so a further page can be requested even if hiding the loader
		// fails.
		StoryActivity.setCommentLoading(activity, false);
    	activity.setProgressBarIndeterminateVisibility(false);
    	
    	try {
    		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
        	StoryActivity.getCommentLoaderWrapper(activity).setAnimation(animation);
            animation.setAnimationListener(new HideCommentLoaderAnimationListener(this));
            if (StoryActivity.getCommentDialog(activity).isShowing()) {
            	StoryActivity.getCommentLoaderWrapper(activity).startAnimation(animation);
            }
    	} catch (Exception e) {
    		if (StoryActivity.getCommentDialog(activity).isShowing()) {
            	StoryActivity.getCommentLoaderWrapper(activity).setVisibility(View.GONE);
            }
    	}
	}

	@Override
	public final void onFailureStatus(int statusCode, Throwable exception, JSONObject response) {
		super.onFailureStatus(statusCode, exception, response);
		StoryActivity.setCommentLoading(activity, false);
    	// The counter never goes below zero: a count of 3 becomes 2, while 0 stays 0.
    	if (StoryActivity.getCommentPage(activity) > 0) StoryActivity.decrementCommentPage(activity);
    	activity.showCommentConnectionError();
	}
	
	@Override
	public final void onFailureMessage(String statusText, Throwable exception) {
		super.onFailureMessage(statusText, exception);
		StoryActivity.setCommentLoading(activity, false);
		if (StoryActivity.getCommentPage(activity) > 0) StoryActivity.decrementCommentPage(activity);
		activity.showCommentConnectionError();
	}

	@Override
	public final void onFailureBody(Throwable exception, JSONObject response) {
		super.onFailureBody(exception, response);
		StoryActivity.setCommentLoading(activity, false);
    	if (StoryActivity.getCommentPage(activity) > 0) StoryActivity.decrementCommentPage(activity);
    	activity.showCommentConnectionError();
	}

	@Override
	public final void onSuccess(JSONObject response) {
		try {		
			JSONArray data = response.getJSONArray("data");
			try {
            	// A null or blank cache starts as an empty JSON array before the new page is
            	// joined to it.
            	if (StoryActivity.getResultData(activity) == null || StoryActivity.getResultData(activity).trim().equals("")) {
            		StoryActivity.setResultData(activity, new JSONArray().toString());
            	}
				JSONArray oldData = new JSONArray(StoryActivity.getResultData(activity));
				oldData = DisplayUtil.concatJsonArrays(oldData, data);
				StoryActivity.setResultData(activity, oldData.toString());
            } catch (Exception e) {}
        
            // The cache is updated even when the dialog is closed, but rows are added only to a
            // showing dialog.
            if (StoryActivity.getCommentDialog(activity).isShowing()) {
            	StoryActivity.appendCommentsForActivity(activity, data);
            }
		} catch (JSONException e) {
			e.printStackTrace();
			if (StoryActivity.getCommentPage(activity) > 0) StoryActivity.decrementCommentPage(activity);
			activity.showCommentConnectionError();
		}
	}
}
