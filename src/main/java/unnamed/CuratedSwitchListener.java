/*
 * Stores the curated-content toggle from SettingsFragment in the shared settings, then brings a
 * HomeActivity host in line with it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

final class CuratedSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsFragment fragment;

    CuratedSwitchListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a settings store, the toggle persists nothing and updates nothing.
        if (Ngomik.settingsStore != null) {
            final SharedPreferences.Editor sharedPreferencesEditor = Ngomik.settingsStore.preferences.edit();
            sharedPreferencesEditor.putBoolean("curated_content", isChecked);
            // commit writes synchronously, so isCuratedContent read below already returns the new
            // value.
            sharedPreferencesEditor.commit();

            if (this.fragment.getActivity() instanceof HomeActivity) {
                final HomeActivity homeActivity = (HomeActivity) this.fragment.getActivity();
                // Redraws the profile text with the current user's display name, which requires
                // Ngomik.currentUser to be set.
                new ProfileTextUpdater(homeActivity, Ngomik.currentUser.getDisplayName()).run();

                if (homeActivity.getContentFragment() != null) {
                    if (homeActivity.getContentFragment().uncuratedNotice != null) {
                        // The uncurated notice is visible only while curated content is off; for
                        // example, unchecking the switch shows it.
                        homeActivity.getContentFragment().uncuratedNotice.setVisibility(
                                (Ngomik.settingsStore.isCuratedContent() ? View.GONE : View.VISIBLE)
                        );
                    }
                }
            }
        }
    }
}
