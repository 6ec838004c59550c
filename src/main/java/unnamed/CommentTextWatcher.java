/*
 * Keeps a comment field's clear button and keyboard action in step with whether the field holds
 * any text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

import com.pelrilio.activity.StoryActivity;

public final class CommentTextWatcher implements TextWatcher {
	
	private ImageButton clearButton;
	private EditText input;

	public CommentTextWatcher(StoryActivity activity, ImageButton button, EditText text) {
		clearButton = button;
		input = text;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Null or empty text hides and disables the clear button and removes the enter action. Any
		// text, even one character, shows it and makes the keyboard's action Send.
		if (s == null || s.length() == 0) {
            clearButton.setVisibility(View.GONE);
            clearButton.setEnabled(false);
            input.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setEnabled(true);
            input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        }
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) { }   
}
