/*
 * Holds one storyline with its author, counters and stories. It is filled either from a server
 * JSON object through parseJson or from a Parcel, so it can move between Android components. Both
 * constructors first call resetFields, so every String starts as "", the counters start at 0, the
 * story list starts empty and the first and last stories start null. parseJson and the Parcel
 * reader then overwrite only what they manage to read. writeToParcel and the Parcel constructor
 * must stay in lockstep: the same fields, the same types and the same order, with the three story
 * groups last. Each story group is wrapped in its own try, so a failure there leaves the scalar
 * fields intact.
 */
package com.pelrilio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StorylineCreator;

public class Storyline implements Parcelable
{
    private String id;
    private String title;
    private String category;
    private String description;
    private String authorName;
	private String authorId;
    private String authorAvatar;
    private String authorRole;
    private String created;
    private String note;
    private String url;
    private String permalink;
    private String cover;
    private int storyCount;
    private boolean subscribed;
    private int subscriberCount;
    /**
     * parseJson replaces this list only when the JSON "stories" array has at least one entry;
     * setStories replaces it with whatever it is given.
     */
    private ArrayList<Story> stories;
    /**
     * Stays null until parseJson finds a "first_story" object or a Parcel carries a story in this
     * slot.
     */
    private Story firstStory;
    private Story lastStory;
    private String lastUpdate;

    /**
     * Parcelable entry point for rebuilding Storyline objects from a Parcel.
     */
    public static final Parcelable.Creator<Storyline> CREATOR = new StorylineCreator();

    public Storyline()
    {
        resetFields();
    }

    public Storyline(Parcel in)
    {
        // Resetting first means any group skipped by a failing read below keeps a defined default,
        // such as the empty story list or a null first story.
        resetFields();

        this.id = in.readString();
        this.title = in.readString();
        this.category = in.readString();
        this.description = in.readString();
        this.authorName = in.readString();
		this.authorId = in.readString();
        this.authorAvatar = in.readString();
        this.authorRole = in.readString();
        this.created = in.readString();
        this.note = in.readString();
        this.url = in.readString();
        this.permalink = in.readString();
        this.cover = in.readString();
        this.storyCount = in.readInt();
        // Booleans travel as an int: 1 means subscribed and any other value means not subscribed.
        this.subscribed = in.readInt() == 1 ? true : false;
        this.subscriberCount = in.readInt();
        // lastUpdate is read here, before the stories, because writeToParcel writes it straight
        // after subscriberCount.
        this.lastUpdate = in.readString();

        // If this read fails, the empty list set by resetFields is kept.
        try {
            this.stories = in.createTypedArrayList(Story.CREATOR);
        } catch (Exception e) {
        }

        try {
            // writeToParcel wraps the first story in a one-element array, so element 0 is the
            // story itself, possibly null. If the read fails, firstStory stays null.
            this.firstStory = in.createTypedArray(Story.CREATOR)[0];
        } catch (Exception e) {
        }

        try {
            // Uses the same one-element-array layout as the first story and must be read after it,
            // because it is written after it.
            this.lastStory = in.createTypedArray(Story.CREATOR)[0];
        } catch (Exception e) {
        }
    }

    private void resetFields() {
        this.id = "";
        this.title = "";
        this.category = "";
        this.description = "";
        this.authorName = "";
		this.authorId = "";
        this.authorAvatar = "";
        this.authorRole = "";
        this.created = "";
        this.note = "";
        this.url = "";
        this.permalink = "";
        this.cover = "";
        this.storyCount = 0;
        this.subscribed = false;
        this.subscriberCount = 0;
        this.stories = new ArrayList<Story>();
        this.firstStory = null;
        this.lastStory = null;
        this.lastUpdate = "";
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * 0 means no special contents such as file descriptors are flattened into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public final String getAuthorAvatar() {
        return this.authorAvatar;
    }

	public final void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public final String getAuthorRole() {
        return this.authorRole;
    }

    public final void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public final String getPermalink() {
        return this.permalink;
    }

    public final void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public final String getCover() {
        return this.cover;
    }

    public final void setCover(String cover){
        this.cover = cover;
    }

    public final int getStoryCount() {
        return this.storyCount;
    }

    public final boolean isSubscribed() {
        return this.subscribed;
    }

    public final void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public final int getSubscriberCount() {
        return this.subscriberCount;
    }

    public final void setSubscriberCount(int subscriberCount) {
        this.subscriberCount = subscriberCount;
    }

    public final Story getFirstStory() {
        return this.firstStory;
    }

    public final Story getLastStory() {
        return this.lastStory;
    }

    public final String getLastUpdate() {
        return this.lastUpdate;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes to it show up in this object.
     */
    public final ArrayList<Story> getStories() {
        return this.stories;
    }

    public final void setStories(ArrayList<Story> stories) {
        this.stories = stories;
    }

    /**
     * Copies known keys from a server object. Each key sits in its own try, so a missing or
     * mistyped key keeps the field's current value instead of aborting the remaining keys. A null
     * argument changes nothing.
     */
    public final void parseJson(JSONObject data) {
        if (data != null) {
            try {
                this.id = data.getString("id");
            }
            catch (Exception e) {}

            try {
                this.cover = data.getString("cover");
            }
            catch (Exception e) {}

            try {
                this.title = data.getString("title");
            }
            catch (Exception e) {}

            try {
                // The four author fields share one try and are assigned in order. If "role" is
                // missing, the name, id and avatar read before it are kept, while authorRole keeps
                // its old value.
                JSONObject authorObject = data.getJSONObject("author");
                this.authorName = authorObject.getString("display_name");
				this.authorId = authorObject.getString("id");
                this.authorAvatar = authorObject.getString("avatar");
                this.authorRole = authorObject.getString("role");
            }
            catch (Exception e) {}

            try {
                this.category = data.getString("category");
            }
            catch (Exception e) {}

            try {
                this.description = data.getString("description");
            }
            catch (Exception e) {}

            try {
                this.created = data.getString("created");
            }
            catch (Exception e) {}

            try {
                this.url = data.getString("url");
            }
            catch (Exception e) {}

            try {
                this.permalink = data.getString("permalink");
            }
            catch (Exception e) {}

            try {
                this.storyCount = data.getInt("story_count");
            }
            catch (Exception e) {}

            try {
                // optInt yields 0 for a missing or non-numeric value, so an absent "subscribed"
                // key resets the flag to false rather than keeping its old value.
                this.subscribed = data.optInt("subscribed") == 1 ? true : false;
            }
            catch (Exception e) {}

            try {
                this.subscriberCount = data.getInt("subscriber_count");
            }
            catch (Exception e) {}

            try {
                JSONArray storiesArray = data.getJSONArray("stories");
                // An empty array leaves the current list untouched. Entries are parsed one by one
                // and a bad entry is skipped, so an array of three where one element is not an
                // object yields a list of two.
                if (storiesArray != null && storiesArray.length() > 0) {
                    ArrayList<Story> storiesData = new ArrayList<Story>();
                    for (int i = 0; i < storiesArray.length(); i++) {
                        try {
                            JSONObject storyObject = storiesArray.getJSONObject(i);
                            storiesData.add(new Story(storyObject));
                        }
                        catch (Exception e) {}
                    }

                    this.stories = storiesData;
                }
            }
            catch (Exception e) {}

            try {
                JSONObject firstStoryObject = data.getJSONObject("first_story");
                // Replaced only when "first_story" is an object; otherwise the previous value
                // stays.
                this.firstStory = new Story(firstStoryObject);
            }
            catch (Exception e) {}

            try {
                JSONObject lastStoryObject = data.getJSONObject("last_story");
                this.lastStory = new Story(lastStoryObject);
            }
            catch (Exception e) {}

            try {
                this.lastUpdate = data.getString("last_update");
            }
            catch (Exception e) {}
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.category);
        out.writeString(this.description);
        out.writeString(this.authorName);
		out.writeString(this.authorId);
        out.writeString(this.authorAvatar);
        out.writeString(this.authorRole);
        out.writeString(this.created);
        out.writeString(this.note);
        out.writeString(this.url);
        out.writeString(this.permalink);
        out.writeString(this.cover);
        out.writeInt(this.storyCount);
        // Encoded as 1 or 0 to match the reader's == 1 test.
        out.writeInt(this.subscribed ? 1 : 0);
        out.writeInt(this.subscriberCount);
        out.writeString(this.lastUpdate);

        try {
            out.writeTypedList(this.stories);
        } catch (Exception e) {
        }

        try {
            // A one-element array lets a single, possibly null, story go through the typed-array
            // calls. The 1 is passed to that story's writeToParcel as its flags.
            out.writeTypedArray(new Story[]{this.firstStory}, 1);
        } catch (Exception e) {
        }

        try {
            out.writeTypedArray(new Story[] { this.lastStory }, 1);
        } catch (Exception e) {
        }
    }
}
