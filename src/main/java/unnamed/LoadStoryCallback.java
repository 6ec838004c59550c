/*
 * Response handler for the story-info request. While bytes arrive it drives the loading progress
 * bar and the loading text. A successful JSON answer goes to StoryActivity.applyStoryJson, and any
 * failure form or exception during that step shows the connection error. The activity's
 * story-info-loaded flag is set true in onStart and set false in onFinish and in each failure
 * path.
 */
package unnamed;

import com.pelrilio.activity.StoryActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadStoryCallback extends JsonResponseHandler{

	private StoryActivity activity;
	
	public LoadStoryCallback(StoryActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onProgress(int cur, int max){
		super.onProgress(cur, max);
		// Integer division by 150, with the result capped at 100 on the next line; e.g. cur 7500
		// gives 50, and cur 20000 gives 133, which becomes 100.
		int percent = (int)(cur / 150.0F);
		if(percent>100)percent=100;
		
		if(StoryActivity.getLoadingProgress(activity)!=null){
			// onStart put the bar in indeterminate mode, so the first progress event switches it
			// off to let the percentage show.
			if(StoryActivity.getLoadingProgress(activity).isIndeterminate())
				StoryActivity.getLoadingProgress(activity).setIndeterminate(false);

			StoryActivity.getLoadingProgress(activity).setProgress(percent);
		}
		if(StoryActivity.getLoadingText(activity)!=null)
			StoryActivity.getLoadingText(activity).setText("loading story ("+percent+"%)");
	}
	
	@Override
	public void onFailure(int statusCode, Throwable error, JSONArray json) {
		super.onFailure(statusCode, error, json);
		StoryActivity.setStoryInfoLoaded(activity, false);
		activity.showConnectionError();
	}
	
	@Override
	public void onFailure(String content, Throwable error) {
		super.onFailure(content, error);
		StoryActivity.setStoryInfoLoaded(activity, false);
		activity.showConnectionError();
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject json) {
		super.onFailure(error, json);
		StoryActivity.setStoryInfoLoaded(activity, false);
		activity.showConnectionError();
	}
	
	@Override
	public void onSuccess(JSONObject json) {
		try{
			StoryActivity.applyStoryJson(activity, json);
		}catch(Exception e){
			e.printStackTrace();
			activity.showConnectionError();
		}
	}
	
	@Override
	public void onStart(){
		StoryActivity.setStoryInfoLoaded(activity, true);
		if(StoryActivity.getLoadingProgress(activity)!=null)
			StoryActivity.getLoadingProgress(activity).setIndeterminate(true);
	}
	
	@Override
	public void onFinish(){
		StoryActivity.setStoryInfoLoaded(activity, false);
	}

}
