/*
 * Dialog button listener that does nothing; the action it is given is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class SilentClickListener implements DialogInterface.OnClickListener {
	
	SilentClickListener(ActionHolder action) { }
	
	@Override
	public final void onClick(DialogInterface dialog, int which) { }
}
