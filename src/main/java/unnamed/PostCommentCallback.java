/*
 * Handles the post-comment request. onStart shows the title-bar spinner and slides the comment
 * loader in. onSuccess parses the returned comment and puts it at the top of the comment list.
 * onFinish hides the spinner and the loader again. A status failure shows the server's error
 * dialog, and the other two failure forms show a network alert. The loader animations run only
 * while the comment dialog is showing, and the Show/HideCommentAnimationListener classes read the
 * activity field to switch the loader's visibility.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.pelrilio.R;
import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Comment;

import org.json.JSONObject;

public final class PostCommentCallback extends JsonResponseHandler {
	
	/**
	 * Package-visible so the animation listeners this class creates can reach the activity.
	 */
	final StoryActivity activity;
	private EditText commentInput;

	public PostCommentCallback(StoryActivity activity, EditText commentInput) {
		super();
		this.activity = activity;
		this.commentInput = commentInput;
	}
	
	@Override
	public void onFailure(int statusCode, Throwable error, JSONObject json) {
		
		super.onFailure(statusCode, error, json);
		try {
			// Any exception raised while building or showing the error dialog is swallowed.
			Ngomik.showErrorDialog(activity, "Post Comment", json);
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void onFailure(String content, Throwable error) {
		super.onFailure(content, error);
		activity.showAlert("Post Comment", "Network failure when post your comment!");
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject json) {
		super.onFailure(error, json);
		activity.showAlert("Post Comment", "Network failure when post your comment!");
	}
	
	@Override
	public void onSuccess(JSONObject json) {
		
		try{
			Comment c = new Comment();
			c.parseJson(json);
			// Index 0 puts the new comment first. The input is cleared only after parsing and
			// inserting succeed, so a bad answer keeps the text the user typed.
			StoryActivity.getCommentAdapter(activity).insert(c, 0);
			StoryActivity.getCommentAdapter(activity).notifyDataSetChanged();
			commentInput.setText("");
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onStart(){
		activity.setProgressBarIndeterminateVisibility(true);
		StoryActivity.setCommentLoading(activity, true);
		
		try {
			Animation slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top);
			StoryActivity.getCommentLoaderWrapper(activity).setAnimation(slideIn);
			slideIn.setAnimationListener(new ShowCommentAnimationListener(this));
			
			if (StoryActivity.getCommentDialog(activity).isShowing()) {
				StoryActivity.getCommentLoaderWrapper(activity).startAnimation(slideIn);
			}
		} catch (Exception e) {
			// If loading or starting the animation throws, the loader is shown directly, again
			// only while the dialog is open.
			if (StoryActivity.getCommentDialog(activity).isShowing()) {
				StoryActivity.getCommentLoaderWrapper(activity).setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onFinish(){
		StoryActivity.setCommentLoading(activity, false);
		activity.setProgressBarIndeterminateVisibility(false);
		
		try {
			Animation slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
			StoryActivity.getCommentLoaderWrapper(activity).setAnimation(slideOut);
			slideOut.setAnimationListener(new HideCommentAnimationListener(this));
			
			if (StoryActivity.getCommentDialog(activity).isShowing()) {
				StoryActivity.getCommentLoaderWrapper(activity).startAnimation(slideOut);
			}
		} catch (Exception e) {
			if (StoryActivity.getCommentDialog(activity).isShowing()) {
				StoryActivity.getCommentLoaderWrapper(activity).setVisibility(View.GONE);
			}
		}
	}
	
}
