package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelrilio.activity.StoryActivity;

/**
 * Posts a comment using the query fixed at construction and the text field's contents.
 */
public final class SearchClickListener implements View.OnClickListener {
	
	private StoryActivity activity;
	private EditText input;
	private String query;
	
	public SearchClickListener(StoryActivity activity, EditText input, String query) {
		this.activity = activity;
		this.input = input;
		this.query = query;
	}
	
	@Override
	public final void onClick(View view) {
        // Nothing happens when there is no input field.
        if (input != null) {
        	StoryActivity.postComment(activity, query, input);
        }
    }    
}
