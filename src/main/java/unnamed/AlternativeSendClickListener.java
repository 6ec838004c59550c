/*
 * Forwards a click to the host's setReadOptions with only the second and third flags set.
 * Exceptions, such as from a detached host, are ignored.
 */
package unnamed;

import android.view.View;

final class AlternativeSendClickListener implements View.OnClickListener {
	
	private ComicPurchaseFragment fragment;

	AlternativeSendClickListener(ComicPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		try {
			fragment.commandListener.setReadOptions(false, true, true, false);
        } catch (Exception e) { }
	}

}
