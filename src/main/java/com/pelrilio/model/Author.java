/*
 * Reads one author from a JSON object and carries it between components as a Parcelable of eleven
 * strings. A missing JSON key becomes an empty string. Only parseJson fills the storylines, so an
 * author rebuilt from a Parcel has an empty list even if the sent one had storylines.
 */
package com.pelrilio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AuthorCreator;

/**
 * Parcelable model of one author. The Parcel constructor and writeToParcel keep the same field
 * order; the storylines travel only in the JSON answer.
 */
public class Author implements Parcelable
{
    /**
     * Each field starts as an empty string, so an author made with the default constructor returns
     * "" from every getter.
     */
    private String id = "";
    private String displayName = "";
    private String info = "";
    private String avatar = "";
    private String background = "";
    private String homepage = "";
    private String website = "";
    private String blog = "";
    private String facebook = "";
    private String twitter = "";
    private String extraLink = "";
    /**
     * Parceling leaves this list out, so storylines do not survive an Author sent through an
     * Intent or saved state.
     */
    private ArrayList<Storyline> storylines = new ArrayList<Storyline>();

    public static final Parcelable.Creator<Author> CREATOR = new AuthorCreator();

    public Author() {
    }

    /**
     * Reads the strings in the same order writeToParcel wrote them; reading one too few or too
     * many would shift every later value into the wrong field.
     */
    public Author(Parcel in) {
        this.id = in.readString();
        this.displayName = in.readString();
        this.info = in.readString();
        this.avatar = in.readString();
        this.background = in.readString();
        this.homepage = in.readString();
        this.website = in.readString();
        this.blog = in.readString();
        this.facebook = in.readString();
        this.twitter = in.readString();
        this.extraLink = in.readString();
    }

    public Author(JSONObject data) {
        parseJson(data);
    }

    /**
     * Overwrites each string field but appends to storylines without clearing it, so parsing a
     * JSON object with 3 storylines twice on the same author leaves 6 in the list.
     */
    public void parseJson(JSONObject data) {
        this.id = data.optString("id", "");
        this.displayName = data.optString("display_name", "");
        this.info = data.optString("info", "");
        this.avatar = data.optString("avatar", "");
        this.background = data.optString("background", "");
        this.homepage = data.optString("homepage", "");
        this.website = data.optString("website", "");
        this.blog = data.optString("blog", "");
        this.facebook = data.optString("facebook", "");
        this.twitter = data.optString("twitter", "");
        this.extraLink = data.optString("extra_link", "");
        // optJSONArray gives null when the key is missing or not an array, and the loop condition
        // then stops before the first pass.
        JSONArray list = data.optJSONArray("storylines");
        for (int i = 0; list != null && i < list.length(); i++) {
            Storyline storyline = new Storyline();
            storyline.parseJson(list.optJSONObject(i));
            this.storylines.add(storyline);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getAvatarUrl() {
        return this.avatar;
    }

    public final String getBackground() {
        return this.background;
    }

    public final String getHomepage() {
        return this.homepage;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final String getBlog() {
        return this.blog;
    }

    public final String getFacebookUrl() {
        return this.facebook;
    }

    public final String getTwitterUrl() {
        return this.twitter;
    }

    public final String getExtraLink() {
        return this.extraLink;
    }

    /**
     * Returns the author's own list rather than a copy, so a caller's changes show up in this
     * author.
     */
    public final ArrayList<Storyline> getStorylines() {
        return this.storylines;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.displayName);
        dest.writeString(this.info);
        dest.writeString(this.avatar);
        dest.writeString(this.background);
        dest.writeString(this.homepage);
        dest.writeString(this.website);
        dest.writeString(this.blog);
        dest.writeString(this.facebook);
        dest.writeString(this.twitter);
        dest.writeString(this.extraLink);
    }
}
