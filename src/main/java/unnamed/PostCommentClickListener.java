package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelrilio.activity.StoryActivity;

/**
 * Posts a comment using the chapter id fixed at construction and the text field's contents.
 */
public final class PostCommentClickListener implements View.OnClickListener {
	
	private StoryActivity activity;
	private EditText input;
	private String chapterId;
	
	public PostCommentClickListener(StoryActivity activity, EditText input, String chapterId) {
		this.activity = activity;
		this.input = input;
		this.chapterId = chapterId;
	}
	
	@Override
	public final void onClick(View view) {
        // Nothing happens when there is no input field.
        if (input != null) {
        	StoryActivity.postComment(activity, chapterId, input);
        }
    }    
}
