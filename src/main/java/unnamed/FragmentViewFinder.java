/*
 * View lookup backed by the activity's own findViewById; an id missing from its layout yields
 * null.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public final class FragmentViewFinder implements ViewFinder {
	
	private FragmentActivity activity;

	public FragmentViewFinder(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final View findView(int id) {
		return activity.findViewById(id);
	}
}
