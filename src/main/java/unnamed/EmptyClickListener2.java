/*
 * Click listener that takes no action on click and keeps no reference to the activity it is given.
 */
package unnamed;

import android.view.View;

import com.pelrilio.activity.StoryActivity;

public final class EmptyClickListener2 implements View.OnClickListener{
	
	public EmptyClickListener2(StoryActivity activity) {
		
	}

	@Override
	public void onClick(View arg0) {
		
	}
	
}
