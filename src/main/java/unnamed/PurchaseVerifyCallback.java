/*
 * Handles the purchase-code verification request. On success with status 1, the returned item's
 * content replaces the current story's content, the loader overlay is cleared and hidden, the
 * purchase status listener is told the purchase finished, and the story is opened. On a status
 * failure the overlay is hidden; 417 opens the story, while 406 and any other code show an alert.
 * The two other failure forms only call the superclass, so the overlay stays as it was.
 */
package unnamed;

import android.view.View;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.model.Story;

import org.json.JSONObject;

public final class PurchaseVerifyCallback extends JsonResponseHandler{

	private StoryActivity activity;
	
	public PurchaseVerifyCallback(StoryActivity m){
		super();
		activity = m;
	}
	
	@Override
	public void onFailure(int statusCode, Throwable error, JSONObject json) {
		super.onFailure(statusCode, error, json);
		
		
		try{if(statusCode == 417){
			/*sudah pernah membeli ini*/
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			StoryActivity.getPurchaseStatusListener(activity).onPurchaseFinished();
			
			StoryActivity.onStoryReady(activity);
		}else
		if(statusCode == 406){
			/* verification failure */
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			activity.showAlert("Pembelian Komik", "Pembelian komik gagal! Kode pembelian anda tidak valid.");
		}else
		if(statusCode == 417){
			/*sudah pernah membeli ini*/
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			activity.showAlert("Pembelian Komik", "Pembelian komik gagal! Anda telah membeli komik ini sebelumnya.");
		}else{
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			activity.showAlert("Pembelian Komik", 
				"Pembelian komik gagal! Gagal ketika menghubungi Server, "+
				"silahkan coba di lain waktu menggunakan kode pembelian untuk "+
				"komik ini yang terdapat pada kotak masuk SMS anda.");
		}
		}catch(Exception e){
			// The exception is printed, and the rest of the branch that threw is skipped.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(String content, Throwable error) {
		super.onFailure(content, error);
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject json) {
		super.onFailure(error, json);
	}
	
	@Override
	public void onSuccess(JSONObject json) {
		// m stays null if status is not 1 or the item fails to parse. In that case the overlay is
		// hidden, but the purchase status listener is not told anything, unlike PurchaseCallback,
		// which reports a failure.
		Story m = null;
		
		try{if(json.getInt("status")==1){
			m = new Story(json.getJSONObject("item"));
			// The story answer of a locked chapter holds only the preview: the full chapter is this item.
			StoryActivity.getStory(activity).setContent(m.getContent());
		}}catch(Exception e){
			e.printStackTrace();
		}
		
		try{if(m!=null){
			
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
			StoryActivity.getPurchaseStatusListener(activity).onPurchaseFinished();
			StoryActivity.onStoryReady(activity);
			
		}else{
			
			StoryActivity.getLoaderWrapper(activity).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
			StoryActivity.getLoaderWrapper(activity).setVisibility(View.GONE);
				
		}}catch(Exception e){
			// An exception here, such as from a missing view or listener, is printed and leaves
			// the remaining steps undone.
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onFinish(){
		super.onFinish();
	}
	
}
