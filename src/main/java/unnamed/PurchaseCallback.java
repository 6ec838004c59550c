/*
 * Handles the unlock request for a locked chapter. onStart covers the screen with a dark,
 * full-size loader overlay and tells the purchase status listener that a purchase began. Each end
 * path sets the overlay to transparent, hides it, and reports the purchase as finished or failed.
 * On success with status 1, the item's content replaces the current story's content, the user's
 * cash is stored, and onStoryReady is called. Exceptions in each step are swallowed, so a null
 * view or a missing JSON key silently ends that step.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;

import org.json.JSONObject;

public final class PurchaseCallback extends JsonResponseHandler {

	private StoryActivity activity;
	
	public PurchaseCallback(StoryActivity m){
		super();
		activity = m;
	}
	
	@Override
	public void onFailure(int statusCode, Throwable error, JSONObject json) {
		super.onFailure(statusCode, error, json);
		
		
		try {
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			
			// Status 417 also calls onStoryReady, and 406 takes no extra step; every status, 417
			// included, then reaches onPurchaseFailed below.
			if(statusCode == 417){
				/*sudah pernah membeli ini*/
				StoryActivity.onStoryReady(activity);
			}else
			if(statusCode == 406){
				/* verification failure */
			}else
			if(statusCode == 402){
				// 402 calls showSmsPayment, and then onPurchaseFailed like every other status.
				StoryActivity.getPurchaseStatusListener(activity).showSmsPayment();
			}
			StoryActivity.getPurchaseStatusListener(activity).onPurchaseFailed();
			
		} catch (Exception e) {

		}
	}
	
	@Override
	public void onFailure(String content, Throwable error) {
		super.onFailure(content, error);
		
		try {
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			
			StoryActivity.getPurchaseStatusListener(activity).onPurchaseFailed();
		} catch (Exception e) {

		}
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject json) {
		super.onFailure(error, json);
		
		try {
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			
			StoryActivity.getPurchaseStatusListener(activity).onPurchaseFailed();
		} catch (Exception e) {

		}
	}
	
	@Override
	public void onSuccess(JSONObject json) {
		// m stays null unless status is 1 and the item parses; the second block uses it to choose
		// between finished and failed.
		Story m = null;
		
		try{if(json.getInt("status")==1){
			m = new Story(json.getJSONObject("item"));
			// The story answer of a locked chapter holds only the preview: the full chapter is this item.
			StoryActivity.getStory(activity).setContent(m.getContent());
			
			// Cash is stored only when a user is signed in and a user store exists. If the user
			// key is missing, the exception skips the cash update, but m is already set, so the
			// purchase still counts as finished.
			if(Ngomik.currentUser != null){
				JSONObject user = json.getJSONObject("user");
				String cash = user.getString("cash");
				if(Ngomik.userStore!=null){
					Ngomik.userStore.setCash(cash);
				}
			}
			
		}}catch(Exception e){
			
		}
		
		try{if(m!=null){
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			StoryActivity.getPurchaseStatusListener(activity).onPurchaseFinished();
			
			StoryActivity.onStoryReady(activity);
			
		}else{
			
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			StoryActivity.getPurchaseStatusListener(activity).onPurchaseFailed();
		
		
		}}catch(Exception e){
			
		}
		
	}

	@Override
	public void onStart(){
		try {
			StoryActivity.getLoaderWrapper(activity).setBackgroundResource(R.drawable.overlay_gradient_dark);
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.VISIBLE);
			// -1 is MATCH_PARENT for both width and height, so the overlay fills its parent
			// FrameLayout.
			StoryActivity.getLoaderWrapper(activity).setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
			// The click listener makes the overlay take taps while the request runs.
			StoryActivity.getLoaderWrapper(activity).setOnClickListener(new BuyOverlayClickListener(this));
			
			StoryActivity.getLoadingText(activity).setText("Puchasing comic ...");
			StoryActivity.getLoadingText(activity).setVisibility(View.VISIBLE);
			
			StoryActivity.getLoadingProgress(activity).setIndeterminate(true);
			StoryActivity.getPurchaseStatusListener(activity).onPurchaseStarted();
		} catch (Exception e) {

		}
	}
	
	@Override
	public void onFinish(){
		super.onFinish();
	}
	
}
