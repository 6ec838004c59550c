/*
 * Fills the home profile header text from a name passed in and from the current user and settings
 * at run time. Each header view is checked for null on its own, so a header with only some views
 * still updates those. The header itself is not checked for null.
 */
package unnamed;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

/**
 * Shows the given name text, plus the current user's email and cash and the curated setting, in the
 * profile header.
 */
public final class ProfileTextUpdater implements Runnable {

	private HomeActivity activity;
	/**
	 * Fixed at construction; the email, cash and curated label are read fresh on each run.
	 */
	private String profileText;

	public ProfileTextUpdater(HomeActivity activity, String text) {
		this.activity = activity;
		profileText = text;
	}

	@Override
	public final void run() {
		if (HomeActivity.getProfileHeader(activity).nameView != null) {
			HomeActivity.getProfileHeader(activity).nameView.setText(profileText);
		}
		if (HomeActivity.getProfileHeader(activity).emailView != null) {
			HomeActivity.getProfileHeader(activity).emailView.setText(Ngomik.currentUser.getEmail());
		}
		if (HomeActivity.getProfileHeader(activity).coinView != null) {
			HomeActivity.getProfileHeader(activity).coinView.setText(Ngomik.currentUser.getCash());
		}
		if (HomeActivity.getProfileHeader(activity).curatedModeView != null) {
			// The label follows the curated-content setting: true shows one label, false the
			// other.
			HomeActivity.getProfileHeader(activity).curatedModeView.setText(
					Ngomik.settingsStore.isCuratedContent() ? "Curated content" : "Uncurated content");
		}
	}
}
