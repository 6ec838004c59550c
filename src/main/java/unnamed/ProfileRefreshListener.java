package unnamed;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

/**
 * Copies the stored name, email and cash into the profile header. The store has already reloaded
 * the current user when it calls this.
 */
public final class ProfileRefreshListener implements ProfileUpdateCallback {
	
	private HomeActivity activity;
	
	public ProfileRefreshListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void refreshProfile() {
		try {
			// The header and each of its views may be absent, so each one is checked before use.
			if (HomeActivity.getProfileHeader(activity) != null) {
				if (HomeActivity.getProfileHeader(activity).nameView != null) {
					HomeActivity.getProfileHeader(activity).nameView.setText(Ngomik.userStore.getUserName());
				}
				if (HomeActivity.getProfileHeader(activity).emailView != null) {
					HomeActivity.getProfileHeader(activity).emailView.setText(Ngomik.userStore.getUserEmail());
				}
				if (HomeActivity.getProfileHeader(activity).coinView != null) {
					// Any failure is swallowed, and views already updated keep their new text.
					HomeActivity.getProfileHeader(activity).coinView.setText(Ngomik.userStore.getUserCash());
				}
			}
		} catch (Exception e) {
			
		}
	}
}
