/*
 * Holds a user account's details and keeps an email hash beside the email. The values are parsed
 * from a server JSON object or restored from a Parcel. setEmail recomputes the hash through
 * DisplayUtil.md5, and resetFields goes through setEmail, so construction and parsing keep the
 * email and its hash together. The Parcel path instead restores the hash exactly as it was
 * written. The picture Bitmap is not parcelled.
 */
package com.pelrilio.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.DisplayUtil;
import unnamed.UserCreator;

public class User implements Parcelable
{
    private String id;
    private String username;
    private String email;
    private String displayName;
    private String emailHash;
    private String avatar;
    private String cash;
    private String mode;

    /**
     * Public and left out of writeToParcel, so it is null after a Parcel round trip and must be
     * set again.
     */
    public Bitmap picture;

    public static final Parcelable.Creator<User> CREATOR = new UserCreator();

    /**
     * resetFields overwrites these assignments, setting cash to "0" and mode to "new"; only
     * picture's null actually comes from here.
     */
    public User() {
        this.id = "";
        this.username = "";
        this.email = "";
        this.displayName = "";
        this.emailHash = "";
        this.avatar = "";
        this.cash = "";
        this.mode = "";
        this.picture = null;

        resetFields();
    }

    public User(Parcel in)
    {
        // resetFields supplies the defaults, then the eight strings are read in writeToParcel's
        // order. emailHash is read as stored rather than recomputed.
        resetFields();

        this.id = in.readString();
        this.username = in.readString();
        this.email = in.readString();
        this.displayName = in.readString();
        this.emailHash = in.readString();
        this.avatar = in.readString();
        this.cash = in.readString();
        this.mode = in.readString();
    }

    /**
     * Parses over the defaults, so any key absent from data leaves cash at "0", mode at "new" and
     * the other fields empty.
     */
    public User(JSONObject data)
    {
        this.id = "";
        this.username = "";
        this.email = "";
        this.displayName = "";
        this.emailHash = "";
        this.avatar = "";
        this.cash = "";
        this.mode = "";
        this.picture = null;

        resetFields();

        parseJson(data);
    }

    private void resetFields() {
        this.id = "";
        this.username = "";
        // Goes through setEmail so emailHash is recomputed for the empty email rather than left
        // over from before.
        this.setEmail("");
        this.displayName = "";
        this.emailHash = "";
        this.avatar = "";
        this.cash = "0";
        this.mode = "new";
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        // Every email change refreshes the hash in the same step.
        this.email = email;
        this.emailHash = DisplayUtil.md5(this.email);
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final String getEmailHash() {
        // A cached non-empty hash is returned as is. Otherwise the hash is computed from a
        // non-empty email, or set to "" when there is no email.
        if (this.emailHash != null && !this.emailHash.isEmpty()) {
            return this.emailHash;
        } else if (this.email != null && !this.email.isEmpty()) {
            this.emailHash = DisplayUtil.md5(this.email);
        } else {
            this.emailHash = "";
        }

        return this.emailHash;
    }

    public final String getCash() {
        return this.cash;
    }

    public final void setCash(String cash) {
        this.cash = cash;
    }

    public final String getMode() {
        return this.mode;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Each key has its own try, so a missing key keeps the current value. A null object changes
     * nothing.
     */
    public final void parseJson(JSONObject data) {
        if (data != null) {
            try {
                this.id = data.getString("id");
            }
            catch (Exception e) {}

            try {
                this.username = data.getString("username");
            }
            catch (Exception e) {}

            try {
                // Goes through setEmail so the hash follows the new email.
                this.setEmail(data.getString("email"));
            }
            catch (Exception e) {}

            try {
                this.displayName = data.getString("display_name");
            }
            catch (Exception e) {}

            try {
                this.avatar = data.getString("avatar");
            }
            catch (Exception e) {}

            try {
                this.cash = data.getString("cash");
            }
            catch (Exception e) {}

            try {
                this.mode = data.getString("mode");
            }
            catch (Exception e) {}
        }
    }

    /**
     * True when any one of id, username or email is empty. These fields must be non-null, which
     * the constructors and parseJson ensure.
     */
    public final boolean isIncomplete() {
        return this.id.isEmpty() || this.username.isEmpty() || this.email.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same eight strings in the order the Parcel constructor reads them; picture is not
     * written.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.id);
        out.writeString(this.username);
        out.writeString(this.email);
        out.writeString(this.displayName);
        out.writeString(this.emailHash);
        out.writeString(this.avatar);
        out.writeString(this.cash);
        out.writeString(this.mode);
    }
}
