/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelrilio.activity.HomeActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {

	public DismissClickListener(HomeActivity activity) { }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
