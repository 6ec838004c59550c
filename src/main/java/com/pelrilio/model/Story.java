/*
 * Holds one story together with its author and storyline details, and builds it from JSON, from
 * another Story or from an Android Parcel. Every constructor runs initDefaults first, so fields
 * start as empty strings, zero counts, number "1", price "0" and a default reading time instead of
 * null. parseJson overwrites only the fields it can read, and tries fallback keys for several of
 * them. writeToParcel and the Parcel constructor must keep the same field order. toStoryline
 * copies the storyline-related fields into a separate Storyline object.
 */
package com.pelrilio.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.StoryCreator;

public class Story implements Parcelable {
    /**
     * Parcelable needs a public static CREATOR to rebuild instances from a Parcel, and
     * StoryCreator supplies it.
     */
    public static final Parcelable.Creator<Story> CREATOR = new StoryCreator();

    private String price;
    private String authorId;
    private int commentCount;
    private String storylineTitle;
    private String title;
    private String created;
    private int viewCount;
    private String content;
    /**
     * Stored as text; getNumber turns null or empty into "1".
     */
    private String number;
    private int thumbCount;
    private String id;
    private String storylineId;
    private String storylinePermalink;
    private String authorAvatar;
    private String category;
    private String uploader;
    private boolean subscribed;
    private String cover;
    private String storylineCategory;
    private String shortContent;
    private String authorName;
    private String published;
    private String storylineDescription;
    private String permalink;
    /**
     * Free text; the default is "1 min read" unless the JSON supplies reading_time.
     */
    private String readingTime;
    private boolean bought;
    private String createdUtc;
    private int subscriberCount;
    private boolean liked;

    public Story() {
        super();
        initDefaults();
    }

    /**
     * Copies field by field, but number and permalink go through their getters. So an empty number
     * becomes "1" in the copy, and an empty permalink becomes the generated storyline URL.
     */
    public Story(final Story story) {
        super();
        initDefaults();
        this.id = story.id;
        this.number = story.getNumber();
        this.title = story.title;
        this.shortContent = story.shortContent;
        this.content = story.content;
        this.authorName = story.authorName;
        this.authorId = story.authorId;
        this.authorAvatar = story.authorAvatar;
        this.uploader = story.uploader;
        this.category = story.category;
        this.permalink = story.getPermalink();
        this.created = story.created;
        this.published = story.published;
        this.price = story.price;
        this.viewCount = story.viewCount;
        this.thumbCount = story.thumbCount;
        this.commentCount = story.commentCount;
        this.readingTime = story.readingTime;
        this.bought = story.bought;
        this.storylineTitle = story.storylineTitle;
        this.storylineId = story.storylineId;
        this.storylineCategory = story.storylineCategory;
        this.storylinePermalink = story.storylinePermalink;
        this.cover = story.cover;
        this.storylineDescription = story.storylineDescription;
        this.subscribed = story.subscribed;
        this.subscriberCount = story.subscriberCount;
        this.createdUtc = story.createdUtc;
        this.liked = story.liked;
    }

    /**
     * A null object leaves every default in place, because parseJson checks for null.
     */
    public Story(final JSONObject jsonObject) {
        super();
        initDefaults();
        parseJson(jsonObject);
    }

    /**
     * Reads in exactly the order that writeToParcel writes, and booleans arrive as ints where 1
     * means true.
     */
    public Story(final Parcel in) {
        super();
        initDefaults();
        this.id = in.readString();
        this.number = in.readString();
        this.title = in.readString();
        this.shortContent = in.readString();
        this.content = in.readString();
        this.authorName = in.readString();
        this.authorId = in.readString();
        this.authorAvatar = in.readString();
        this.uploader = in.readString();
        this.category = in.readString();
        this.permalink = in.readString();
        this.created = in.readString();
        this.published = in.readString();
        this.price = in.readString();
        this.viewCount = in.readInt();
        this.thumbCount = in.readInt();
        this.commentCount = in.readInt();
        this.readingTime = in.readString();
        this.bought = in.readInt() == 1;
        this.storylineTitle = in.readString();
        this.storylineId = in.readString();
        this.storylineCategory = in.readString();
        this.storylinePermalink = in.readString();
        this.cover = in.readString();
        this.storylineDescription = in.readString();
        this.subscribed = in.readInt() == 1;
        this.subscriberCount = in.readInt();
        this.createdUtc = in.readString();
        this.liked = in.readInt() == 1;
    }

    /**
     * Runs before any field is assigned in every constructor, so fields the JSON omits stay
     * non-null; parseJson's authorName.isEmpty check depends on this.
     */
    private void initDefaults() {
        id = "";
        number = "1";
        title = "";
        shortContent = "";
        content = "";
        authorName = "";
        authorId = "";
        authorAvatar = "";
        uploader = "";
        category = "";
        permalink = "";
        created = "";
        published = "";
        price = "0";
        viewCount = 0;
        thumbCount = 0;
        commentCount = 0;
        readingTime = "1 min read";
        bought = false;
        storylineTitle = "";
        storylineId = "";
        storylineCategory = "";
        storylinePermalink = "";
        cover = "";
        storylineDescription = "";
        subscribed = false;
        subscriberCount = 0;
        createdUtc = "";
        liked = false;
    }

    public final int getSubscriberCount() {
        return subscriberCount;
    }

    /**
     * The category comes from storylineCategory, which parseJson copies from the story's own
     * category, and the author fields are the story author's.
     */
    public final Storyline toStoryline() {
        // map some property to storyline
        final Storyline result = new Storyline();
        result.setId(this.storylineId);
        result.setTitle(this.storylineTitle);
        result.setAuthorName(this.authorName);
        result.setAuthorId(this.authorId);
        result.setAuthorAvatar(this.authorAvatar);
        result.setCategory(this.storylineCategory);
        result.setPermalink(this.storylinePermalink);
        result.setCover(this.cover);
        result.setDescription(this.storylineDescription);
        result.setSubscribed(this.subscribed);
        result.setSubscriberCount(this.subscriberCount);

        return result;
    }

    public final void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Each key is read in its own try block, so a missing or wrongly typed key keeps the current
     * value and parsing goes on. Fallbacks apply to several values: the author comes from a nested
     * object or a plain "author" string, the permalink from "permalink" or "url", bought from
     * "is_buy" or an int "purchased", and the storyline from "storyline_info" or "storyline".
     */
    public final void parseJson(final JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                this.id = jsonObject.getString("id");
            } catch (Exception ignored) {
            }

            // The number becomes "1" when the key is absent or its text is "null" in any letter
            // case, which is how org.json's getString renders a JSON null.
            try {
                this.number = jsonObject.getString("number");

                if (this.getNumber() == null) {
                    this.number = "1";
                }

                if (this.getNumber() != null && this.getNumber().toLowerCase().equals("null")) {
                    this.number = "1";
                }
            } catch (Exception e) {
                this.number = "1";
            }

            try {
                this.title = jsonObject.getString("title");
            } catch (Exception ignored) {
            }

            // The three author keys are read in order. If "id" is missing, authorName keeps the
            // display_name just read, while authorId and authorAvatar keep their old values.
            try {
                final JSONObject author = jsonObject.getJSONObject("author");
                this.authorName = author.getString("display_name");
                this.authorId = author.getString("id");
                this.authorAvatar = author.getString("avatar");
            } catch (Exception ignored) {
            }

            // The plain "author" value is tried only when no nested display_name was stored.
            if (this.authorName.isEmpty()) {
                try {
                    this.authorName = jsonObject.getString("author");
                } catch (Exception ignored) {
                }
            }

            try {
                this.category = jsonObject.getString("category");
            } catch (Exception ignored) {
            }

            try {
                this.shortContent = jsonObject.getString("shortContent");
            } catch (Exception ignored) {
            }

            try {
                this.content = jsonObject.getString("content");
            } catch (Exception ignored) {
            }

            try {
                this.uploader = jsonObject.getString("uploader");
            } catch (Exception ignored) {
            }

            try {
                this.price = jsonObject.getString("price");
            } catch (Exception ignored) {
            }

            try {
                this.created = jsonObject.getString("created");
            } catch (Exception ignored) {
            }

            try {
                this.published = jsonObject.getString("published");
            } catch (Exception ignored) {
            }

            // "url" is tried only when reading "permalink" throws, for example when the key is
            // absent.
            try {
                this.permalink = jsonObject.getString("permalink");
            } catch (Exception e) {
                try {
                    this.permalink = jsonObject.getString("url");
                } catch (Exception ignored) {
                }
            }

            // Each count keeps its current value, 0 by default, when its key is absent or not
            // numeric.
            try {
                this.thumbCount = jsonObject.getInt("thumb_count");
            } catch (Exception ignored) {
            }

            try {
                this.commentCount = jsonObject.getInt("commentCount");
            } catch (Exception ignored) {
            }

            try {
                this.viewCount = jsonObject.getInt("viewCount");
            } catch (Exception ignored) {
            }

            try {
                this.readingTime = jsonObject.getString("reading_time");
            } catch (Exception ignored) {
            }

            // org.json accepts a boolean or the text "true"/"false" for "is_buy". Otherwise
            // "purchased" is read as an int, where only 1 counts as bought.
            try {
                this.bought = jsonObject.getBoolean("is_buy");
            } catch (Exception e) {
                try {
                    this.bought = jsonObject.getInt("purchased") == 1;
                } catch (Exception ignored) {
                }
            }

            // A top-level storyline_id is read first, and a nested storyline object, if one
            // parses, overwrites it.
            try {
                this.storylineId = jsonObject.getString("storyline_id");
            } catch (Exception ignored) {
            }

            // "storyline" is read only when "storyline_info" is missing or lacks one of its
            // required keys, and any fields already taken from storyline_info stay unless
            // storyline replaces them. storylineCategory copies the category parsed above, so that
            // key must be read first. subscribed uses optInt, so a missing flag means not
            // subscribed rather than stopping the block.
            try {
                final JSONObject storylineInfo = jsonObject.getJSONObject("storyline_info");
                this.storylineTitle = storylineInfo.getString("title");
                this.storylineId = storylineInfo.getString("id");
                this.storylineCategory = this.category;
                this.storylinePermalink = storylineInfo.getString("permalink");
                this.cover = storylineInfo.getString("cover");
                this.storylineDescription = storylineInfo.getString("description");
                this.subscribed = storylineInfo.optInt("subscribed") == 1;
                this.subscriberCount = storylineInfo.getInt("subscriber_count");
            } catch (Exception e) {
                try {
                    final JSONObject storyline = jsonObject.getJSONObject("storyline");
                    this.storylineTitle = storyline.getString("title");
                    this.storylineId = storyline.getString("id");
                    this.storylineCategory = this.category;
                    this.storylinePermalink = storyline.getString("permalink");
                    this.cover = storyline.getString("cover");
                    this.storylineDescription = storyline.getString("description");
                    this.subscribed = storyline.optInt("subscribed") == 1;
                    this.subscriberCount = storyline.getInt("subscriber_count");
                } catch (Exception ignored) {
                }
            }

            try {
                this.createdUtc = jsonObject.getString("created_utc");
            } catch (Exception ignored) {
            }

            // If "is_like" is absent or not a boolean, liked keeps its current value, false by
            // default.
            try {
                this.liked = jsonObject.getBoolean("is_like");
            } catch (Exception ignored) {
            }
        }
    }

    public final void setBought(boolean bought) {
        this.bought = bought;
    }

    public final String getId() {
        return this.id;
    }

    public final void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * setNumber(null) or setNumber("") still reads back as "1".
     */
    public final String getNumber() {
        return (this.number != null && !this.number.isEmpty()) ? this.number : "1";
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getShortContent() {
        return this.shortContent;
    }

    public final void setSubscriberCount(int subscriberCount) {
        this.subscriberCount = subscriberCount;
    }

    public final void setUploader(String uploader) {
        this.uploader = uploader;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getUploader() {
        return this.uploader;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public final String getAuthorId() {
        return this.authorId;
    }

    public final void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public final String getAuthorAvatar() {
        return this.authorAvatar;
    }

    public final void setCreated(String created) {
        this.created = created;
    }

    /**
     * When no permalink is stored, a URL is built from storylineId, a hyphen and the lowercased
     * storyline title with spaces turned into hyphens. For example, id "42" with title "My Story"
     * ends in "/story/42-my-story", and an empty title leaves a trailing hyphen.
     */
    public final String getPermalink() {
        if (this.permalink == null || this.permalink.isEmpty()) {
            return "http://stories.example/story/" + this.storylineId + "-" + ((this.storylineTitle == null || this.storylineTitle.isEmpty()) ? "" : this.storylineTitle.toLowerCase().replace(" ", "-"));
        }

        return this.permalink;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getCreated() {
        return this.created;
    }

    public final void setReadingTime(String readingTime) {
        this.readingTime = readingTime;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setStorylineTitle(String storylineTitle) {
        this.storylineTitle = storylineTitle;
    }

    public final int getViewCount() {
        return this.viewCount;
    }

    public final void setStorylineId(String storylineId) {
        this.storylineId = storylineId;
    }

    public final int getThumbCount() {
        return this.thumbCount;
    }

    public final void setStorylineCategory(String storylineCategory) {
        this.storylineCategory = storylineCategory;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final void setStorylinePermalink(String storylinePermalink) {
        this.storylinePermalink = storylinePermalink;
    }

    public final String getReadingTime() {
        return this.readingTime;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setStorylineDescription(String storylineDescription) {
        this.storylineDescription = storylineDescription;
    }

    public final boolean isBought() {
        return this.bought;
    }

    public final String getStorylineTitle() {
        return this.storylineTitle;
    }

    @Override
    public String toString() {
        // Joins four fields with pipes; for example id "7", title "Ch 1", storyline "42" and "My
        // Story" give "7|Ch 1|42|My Story".
        return this.id + "|" + this.title + "|" + this.storylineId + "|" + this.storylineTitle;
    }

    public final String getStorylineId() {
        return this.storylineId;
    }

    public final String getStorylineCategory() {
        return this.storylineCategory;
    }

    public final String getStorylinePermalink() {
        return this.storylinePermalink;
    }

    /**
     * The order must match the Parcel constructor exactly, and booleans are written as 1 or 0.
     * Fields go out as stored, so number and permalink are not replaced by their getter fallbacks.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.number);
        out.writeString(this.title);
        out.writeString(this.shortContent);
        out.writeString(this.content);
        out.writeString(this.authorName);
        out.writeString(this.authorId);
        out.writeString(this.authorAvatar);
        out.writeString(this.uploader);
        out.writeString(this.category);
        out.writeString(this.permalink);
        out.writeString(this.created);
        out.writeString(this.published);
        out.writeString(this.price);
        out.writeInt(this.viewCount);
        out.writeInt(this.thumbCount);
        out.writeInt(this.commentCount);
        out.writeString(this.readingTime);
        out.writeInt(this.bought ? 1 : 0);
        out.writeString(this.storylineTitle);
        out.writeString(this.storylineId);
        out.writeString(this.storylineCategory);
        out.writeString(this.storylinePermalink);
        out.writeString(this.cover);
        out.writeString(this.storylineDescription);
        out.writeInt(this.subscribed ? 1 : 0);
        out.writeInt(this.subscriberCount);
        out.writeString(this.createdUtc);
        out.writeInt(this.liked ? 1 : 0);
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getStorylineDescription() {
        return this.storylineDescription;
    }

    /**
     * Set from the nested storyline's subscribed flag in parseJson, or through setSubscribed.
     */
    public final boolean isSubscribed() {
        return this.subscribed;
    }
}
