/*
 * Sends a request that toggles the current user's subscription to the activity's storyline. The
 * response is handled by SubscribeToggleResponseHandler, which reads this listener's activity and
 * button.
 */
package unnamed;

import com.loopj.android.http.RequestParams;
import android.view.View;
import android.widget.Button;

import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.app.Ngomik;

public final class SubscribeClickListener implements View.OnClickListener {

	/**
	 * Package-private so the response handler can reach the activity and button.
	 */
	final StorylineActivity activity;
	final Button button;
	
	public SubscribeClickListener(StorylineActivity storylineActivity, Button subscribeButton)
	{
		activity = storylineActivity;
		button = subscribeButton;
	}
	
	@Override
	public final void onClick(View v)
	{
		RequestParams postParam = new RequestParams();
		postParam.put("item_id", activity.getStoryline().getId());
		// The current subscribed state picks the endpoint: unsubscribe when subscribed, subscribe
		// otherwise. The "{id}" placeholder is replaced with the current user's id, and the
		// storyline id goes in as item_id.
		RequestFactory.createPostRequest((activity.getStoryline().isSubscribed() ? "https://api.storyreader.example/v1/users/{id}/unsubscribestoryline" : "https://api.storyreader.example/v1/users/{id}/subscribestoryline").replace("{id}", "" + Ngomik.currentUser.getId()), postParam, new SubscribeToggleResponseHandler(this));
			
	}
	
}
