/*
 * Loads a story from a local file on a background thread and reports the result by posting
 * runnables to the activity's UI thread. A path that isNgsDownloadFile accepts only yields a title
 * taken from its file name. Any other file is parsed: a decrypted header of story fields, a
 * content section that is skipped, and a final section decrypted into Ngomik.apiKey. Clearing the
 * shared offline-mode flag, as CancelListener does, makes the load stop at the next check, and
 * every exception closes the streams and posts a read failure.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;

import java.io.File;

final class StoryFileLoader implements Runnable {
    /**
     * Besides naming the file, this path is the session-cache key that FileReadyRunnable checks.
     */
    final String filePath;
    private Activity activity;
    /**
     * Each result runnable dismisses this dialog, except StoryLoadedRunnable when previewFirst is
     * set, because StoryReadyRunnable has already dismissed it.
     */
    final ProgressDialog dialog;
    final DownloadListener callback;
    /**
     * When true, the story goes to onPreviewReady as soon as the header is parsed, before the
     * later sections are read.
     */
    final boolean previewFirst;

    @Override
    public final void run() {
        String path = this.filePath;
        Object streams[] = null;
        try {
            if (StoryFileUtil.isNgsDownloadFile(this.filePath)) {
                // 47 is the '/' character, so the title is the last path segment; with no slash,
                // lastIndexOf returns -1 and the whole path is used. Example: dir/My
                // Story.ngsdownload gives My Story.ngsdownload before the replace.
                String title = path.substring(path.lastIndexOf(47) + 1);
                title = DisplayUtil.replaceText(title, ".ngsdownload", "");
                activity.runOnUiThread(new FileReadyRunnable(this, title));
            } else {
                // File layout: magic "NGSV3", then sections each prefixed by an 8-character length
                File storyFile = new File(this.filePath);
                // The file length caps every section size read below.
                long fileLength = storyFile.length();
                streams = StoryFileUtil.openStreams(storyFile);
                byte headerBytes[] = StoryFileUtil.readStreamBytes(streams, 5);
                String headerText = new String(headerBytes);
                if (headerText.equals("NGSV3")) {
                    byte headerSizeBytes[] = StoryFileUtil.readStreamBytes(streams, 8);
                    int headerSize = checkSectionSize(StoryFileUtil.parseLeadingZeroInt(new String(headerSizeBytes)), fileLength);
                    byte headerBuffer[] = StoryFileUtil.readStreamBytes(streams, headerSize);
                    String decryptedHeader = new String(StoryFileUtil.decryptAes(headerBuffer));
                    // The separator is the pipe character, escaped.
                    String fields[] = DisplayUtil.splitText(decryptedHeader, "\\|");

                    String uploader = fields[0];
                    // Field 10, also stored as the price, drives the owner check; a missing or
                    // non-numeric field leaves this 0.
                    int oldCount = 0;

                    try {
                        oldCount = Integer.parseInt(fields[10]);
                    } catch (Exception exception) {
                    }
                    Story story = new Story();

                    // Zero skips the check, and a negative value always mismatches. A positive
                    // value passes only when field 0 equals the current user's id; for example, 5
                    // with another user's id reports a mismatch.
                    if ((oldCount != 0) && ((oldCount <= 0) || (!uploader.equals(Ngomik.currentUser.getId())))) {
                        StoryFileUtil.closeStreams(streams);
                        System.gc();
                        activity.runOnUiThread(new MismatchRunnable(this));
                    } else {
                        // Fields 1 to 15 fill the story. The three counts fall back to 0 and the
                        // reading time to 1 min read, but any other missing field throws and ends
                        // as a read failure.
                        story.setId(fields[1]);
                        story.setTitle(fields[2]);
                        story.setCategory(fields[3]);
                        story.setContent(fields[4]);
                        story.setUploader(fields[5]);
                        story.setAuthorName(fields[6]);
                        try {
                            story.setViewCount(Integer.parseInt(fields[7]));
                        } catch (Exception exception1) {
                            story.setViewCount(0);
                        }
                        try {
                            story.setThumbCount(Integer.parseInt(fields[8]));
                        } catch (Exception exception2) {
                            story.setThumbCount(0);
                        }
                        try {
                            story.setCommentCount(Integer.parseInt(fields[9]));
                        } catch (Exception exception3) {
                            story.setCommentCount(0);
                        }
                        story.setPrice(fields[10]);
                        try {
                            story.setReadingTime(fields[11]);
                        } catch (Exception exception4) {
                            story.setReadingTime("1 min read");
                        }
                        story.setCreated(fields[12]);
                        story.setPermalink(fields[13]);
                        story.setStorylineId(fields[14]);
                        story.setStorylineTitle(fields[15]);
                        // Every story that passes the owner check is marked bought.
                        story.setBought(true);

                        // With exactly 16 fields the number is set to an empty string. With 17 or
                        // more it is set only when that field is non-null.
                        if (fields.length >= 17) {
                            if (fields[16] != null) story.setNumber(fields[16]);
                        } else {
                            story.setNumber("");
                        }

                        // 23 or more fields carry storyline details; otherwise these are derived
                        // from the title and content.
                        if (fields.length >= 23) {
                            if (fields[17] != null) story.setStorylineCategory(fields[17]);
                            if (fields[18] != null) story.setStorylinePermalink(fields[18]);
                            if (fields[19] != null) story.setStorylineDescription(fields[19]);
                            if (fields[20] != null) story.setCover(fields[20]);
                            // Subscribed is true only when the trimmed field is exactly 1.
                            if (fields[21] != null) story.setSubscribed(fields[21] != null ? fields[21].trim().equals("1") : false);
                            if (fields[22] != null) {
                                try {
                                    // oldCount is reused here as the subscriber count, and a
                                    // non-numeric value gives 0.
                                    oldCount = Integer.parseInt(fields[22]);
                                } catch (Exception exception8) {
                                    oldCount = 0;
                                }
                                story.setSubscriberCount(oldCount);
                            }
                        } else {
                            story.setStorylineCategory("");
                            // Example: a storyline title My Saga becomes the lowercase, hyphenated
                            // slug my-saga after a fixed base.
                            story.setStorylinePermalink("http://stories.example/story/" + story.getStorylineTitle().toLowerCase().replace(" ", "-"));
                            story.setStorylineDescription(story.getContent());
                            story.setSubscribed(false);
                            story.setSubscriberCount(0);
                        }

                        // Author id and avatar are read only when there are exactly 25 fields. Any
                        // other count, including more than 25, sets both to empty.
                        if (fields.length == 25) {
                            if (fields[23] != null) story.setAuthorId(fields[23]);
                            if (fields[24] != null) story.setAuthorAvatar(fields[24]);
                        } else {
                            story.setAuthorId("");
                            story.setAuthorAvatar("");
                        }
                        // If the flag was cleared, this throws into the catch, which posts
                        // ReadFailedRunnable; that runnable then does nothing because the flag is
                        // already false.
                        if (!StoryFileUtil.offlineMode) throw new Exception("Read offline story canceled!");
                        // apiKey is cleared here and set only after the last section decrypts, so
                        // it stays empty if the load fails or is cancelled past this point.
                        Ngomik.apiKey = "";
                        if (this.previewFirst) activity.runOnUiThread(new StoryReadyRunnable(this, story));
                        System.gc();
                        byte contentSizeBytes[] = StoryFileUtil.readStreamBytes(streams, 8);
                        int contentSize = checkSectionSize(StoryFileUtil.parseLeadingZeroInt(new String(contentSizeBytes)), fileLength);
                        // These bytes are read only to move the stream forward, and the result is
                        // discarded.
                        StoryFileUtil.readStreamBytes(streams, contentSize);

                        if (!StoryFileUtil.offlineMode) throw new Exception("Read offline story canceled!");
                        System.gc();
                        System.gc();
                        byte apiKeySizeBytes[] = StoryFileUtil.readStreamBytes(streams, 8);
                        int apiKeySize = checkSectionSize(StoryFileUtil.parseLeadingZeroInt(new String(apiKeySizeBytes)), fileLength);
                        byte apiKeyBuffer[] = StoryFileUtil.readStreamBytes(streams, apiKeySize);
                        // The decrypted third section replaces the shared apiKey for the whole
                        // app.
                        Ngomik.apiKey = new String(StoryFileUtil.decryptAes(apiKeyBuffer));
                        if (!StoryFileUtil.offlineMode) throw new Exception("Read offline story canceled!");
                        StoryFileUtil.closeStreams(streams);
                        activity.runOnUiThread(new StoryLoadedRunnable(this, story));
                        System.gc();
                    }
                } else {
                    throw new Exception("Error Format !!!");
                }
            }
        } catch (Exception e) {
            // Every exception reaches here, including cancel checks, format errors and missing
            // header fields.
            StoryFileUtil.closeStreams(streams);
            System.gc();
            this.activity.runOnUiThread(new ReadFailedRunnable(this));
        }
    }

    /**
     * Negative lengths and lengths larger than the whole file are rejected. For example, 5000 in a
     * 4096-byte file throws the format error and the load reports a read failure.
     */
    private static int checkSectionSize(int size, long fileLength) throws Exception {
        if (size < 0 || size > fileLength) throw new Exception("Error Format !!!");
        return size;
    }

    StoryFileLoader(String filePath, Activity activity, ProgressDialog dialog, DownloadListener callback, boolean previewFirst) {
        this.filePath = filePath;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
        this.previewFirst = previewFirst;
    }
}
