/*
 * Dialog button handler that only closes the dialog it was pressed in; the activity argument is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelrilio.activity.StoryActivity;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
	
	public DismissClickListener2(StoryActivity a){
		
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
