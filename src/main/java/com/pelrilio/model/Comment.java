/*
 * Reads one comment's author name, creation text and content from a JSON object and passes them
 * between components as a Parcelable of three strings. writeToParcel and the Parcel constructor
 * both use the order author, created, content.
 */
package com.pelrilio.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.CommentCreator;

/**
 * Parcelable model of one comment. The author arrives either as a plain name or as an object
 * with display_name.
 */
public class Comment implements Parcelable
{
    private String author = "";
    private String created = "";
    private String content = "";

    public static final Parcelable.Creator<Comment> CREATOR = new CommentCreator();

    public Comment() {
    }

    public Comment(Parcel in) {
        this.author = in.readString();
        this.created = in.readString();
        this.content = in.readString();
    }

    /**
     * Checks the object form of author first and falls back to a plain string. For example,
     * {"author":"guest"} gives "guest", and a missing key gives "".
     */
    public void parseJson(JSONObject data) {
        JSONObject author = data.optJSONObject("author");
        this.author = author != null ? author.optString("display_name", "") : data.optString("author", "");
        this.created = data.optString("created", "");
        this.content = data.optString("content", "");
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getCreated() {
        return this.created;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.author);
        dest.writeString(this.created);
        dest.writeString(this.content);
    }
}
