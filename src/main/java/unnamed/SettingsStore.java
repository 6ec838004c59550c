/*
 * Wraps a private SharedPreferences file named settings_store with typed accessors for the
 * curated-content flag and an ad counter, and every read supplies a default, so a missing key
 * never fails.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings: curated content, page buffering, the ad counter and the push registration.
 */
public final class SettingsStore {
	public final SharedPreferences preferences;

	public SettingsStore(Context context) {
		this.preferences = context.getSharedPreferences("settings_store", Context.MODE_PRIVATE);
	}

	public final boolean isCuratedContent() {
		return this.preferences.getBoolean("curated_content", true);
	}

	public final int getAdCounter() {
		return this.preferences.getInt("ads_chapter_count", 0);
	}

	public final void setAdCounter(int count) {
		// commit writes synchronously before returning.
		this.preferences.edit().putInt("ads_chapter_count", count).commit();
	}
}
