/*
 * User fields and sign-in tokens live in a private "user_store" preferences file. saveUser and
 * setCash write fields and then call changed, which rebuilds Ngomik.currentUser from the file and
 * tells the callback. Token setters only write their key. Every write uses commit, which is
 * synchronous.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;

/**
 * The signed-in user, kept in SharedPreferences together with the sign-in tokens.
 */
public final class UserStore {
	private final SharedPreferences preferences;
	private ProfileUpdateCallback callback;

	public UserStore(Context context) {
		this.preferences = context.getSharedPreferences("user_store", Context.MODE_PRIVATE);
	}

	/** Forgets the user and the tokens. */
	public final void initialize() {
		// Clearing also removes auth_token, facebook_id and facebook_token, so loadUser afterwards
		// returns a blank user.
		this.preferences.edit().clear().commit();
	}

	public final User loadUser() {
		// Missing keys give empty strings, except cash, which defaults to "0", and mode, which
		// defaults to "new".
		User user = new User();
		user.setId(this.preferences.getString("id", ""));
		user.setUsername(this.preferences.getString("username", ""));
		user.setEmail(this.preferences.getString("email", ""));
		user.setDisplayName(this.preferences.getString("display_name", ""));
		user.setAvatar(this.preferences.getString("avatar", ""));
		user.setCash(this.preferences.getString("cash", "0"));
		user.setMode(this.preferences.getString("mode", "new"));
		return user;
	}

	public final void saveUser(User user) {
		// All seven fields go into one editor and one commit; changed then reads them back.
		this.preferences.edit().putString("id", user.getId())
				.putString("username", user.getUsername())
				.putString("email", user.getEmail())
				.putString("display_name", user.getDisplayName())
				.putString("avatar", user.getAvatar())
				.putString("cash", user.getCash())
				.putString("mode", user.getMode()).commit();
		changed();
	}

	public final void setCash(String cash) {
		this.preferences.edit().putString("cash", cash).commit();
		changed();
	}

	/** Told after each write of the user, for example the home screen's profile header. */
	public final void setCallback(ProfileUpdateCallback callback) {
		this.callback = callback;
	}

	/** The current user follows the store, keeping the avatar bitmap it holds; the callback is told. */
	private void changed() {
		// The picture is not kept in the preferences, so it is carried over by hand; loadUser
		// alone returns a user with no bitmap.
		Bitmap picture = Ngomik.currentUser == null ? null : Ngomik.currentUser.picture;
		Ngomik.currentUser = loadUser();
		Ngomik.currentUser.picture = picture;
		if (this.callback != null) {
			this.callback.refreshProfile();
		}
	}

	/**
	 * Tokens stay apart from the user fields: loadUser never reads them and changed is not called.
	 */
	public final void setAuthToken(String token) {
		this.preferences.edit().putString("auth_token", token).commit();
	}

	public final void setFacebookId(String id) {
		this.preferences.edit().putString("facebook_id", id).commit();
	}

	public final String getFacebookToken() {
		// Returns null, not an empty string, when the key is absent.
		return this.preferences.getString("facebook_token", null);
	}

	public final String getUserName() {
		return this.preferences.getString("display_name", "");
	}

	public final String getUserEmail() {
		return this.preferences.getString("email", "");
	}

	public final String getUserCash() {
		return this.preferences.getString("cash", "0");
	}
}
