/*
 * Handles the request that fetches an SMS code and a purchase code into StoryActivity's static
 * requestCode and returnCode. skipSmsCodeRequest is true while the request runs and false once it
 * ends. Any failure, or a blank code, resets the flag and calls requestSmsCode again. Only a
 * success with both codes non-blank re-enables the purchase buttons that onStart disabled.
 */
package unnamed;

import com.pelrilio.activity.StoryActivity;

import org.json.JSONObject;

public final class PurchaseCodeCallback extends JsonResponseHandler{

	private StoryActivity activity;
	
	public PurchaseCodeCallback(StoryActivity m){
		super();
		activity = m;
	}
	
	@Override
	public void onFailure(int statusCode, Throwable error, JSONObject json) {
		super.onFailure(statusCode, error, json);
		activity.skipSmsCodeRequest = false;
		activity.requestSmsCode();
	}
	
	@Override
	public void onFailure(String content, Throwable error) {
		super.onFailure(content, error);
		activity.skipSmsCodeRequest = false;
		activity.requestSmsCode();
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject json) {
		super.onFailure(error, json);
		activity.skipSmsCodeRequest = false;
		activity.requestSmsCode();
	}
	
	@Override
	public void onSuccess(JSONObject json) {

		try{
			String parsedSmsCode = json.optString("sms_code","");
			String parsedPurchaseCode = json.optString("purchase_code", "");
			
			StoryActivity.requestCode = parsedSmsCode;
			StoryActivity.returnCode = parsedPurchaseCode;
			
			// optString falls back to its default when a key is missing, and trim makes a code of
			// only spaces count as blank; either case sends the code request again.
			if(StoryActivity.requestCode.trim().equals("") || StoryActivity.returnCode.trim().equals("")){
				activity.skipSmsCodeRequest = false;
				activity.requestSmsCode();
				return;
			}
		}catch(Exception e){
			if(StoryActivity.requestCode.trim().equals("") || StoryActivity.returnCode.trim().equals("")){
				activity.skipSmsCodeRequest = false;
				activity.requestSmsCode();
			}
			return;
		}
		
		try {
			StoryActivity.getPurchaseStatusListener(activity).enableButtons();
		} catch (Exception e) {

		}
		
	}
	
	@Override
	public void onStart(){
		activity.skipSmsCodeRequest = true;
		try {
			StoryActivity.getPurchaseStatusListener(activity).disableButtons();
		} catch (Exception e) {

		}
	}
	
	@Override
	public void onFinish(){
		activity.skipSmsCodeRequest = false;
	}

}
