/*
 * Dialog button listener that does nothing; the action it is given is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {

	EmptyClickListener(ActionHolder action) { }

	@Override
	public final void onClick(DialogInterface dialog, int which) { }
}
