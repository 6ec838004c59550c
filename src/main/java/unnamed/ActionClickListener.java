/*
 * Dialog button listener that runs the held action's handler with its three stored arguments; the
 * dialog and button index are not used.
 */
package unnamed;

import android.content.DialogInterface;

final class ActionClickListener implements DialogInterface.OnClickListener {
	
	private ActionHolder action;
	
	ActionClickListener(ActionHolder action) {
		this.action = action;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		action.handler.invoke(action.first, action.second, action.third);
    }
}
