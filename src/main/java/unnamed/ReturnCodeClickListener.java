/*
 * Click handler for the return-code button. It calls the host's setReadOptions with only the
 * second flag set and ignores exceptions, such as from a detached host.
 */
package unnamed;

import android.view.View;

final class ReturnCodeClickListener implements View.OnClickListener {
	
	private ComicPurchaseFragment fragment;

	ReturnCodeClickListener(ComicPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		try {
			fragment.commandListener.setReadOptions(false, true, false, false);
        } catch (Exception e) { }
	}

}
