package unnamed;

/**
 * Told when the stored user has changed, so the profile views can show it again.
 */
public interface ProfileUpdateCallback {
	void refreshProfile();
}
