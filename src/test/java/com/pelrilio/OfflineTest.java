/*
 * Downloads chapters from the stub server into a folder named after their storyline on external
 * storage, then checks those files through the offline path. It covers reading a file back into a
 * Story, the drawer's offline collection with its folder and file rows, long-press delete and
 * resuming an interrupted download. It also checks the dialogs for a refused paid chapter and a
 * damaged file, and the failure reported for a part file with a short header. setUp makes user 501
 * current and starts a plain FragmentActivity; openList replaces it with a HomeActivity when the
 * collection is needed.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.pelrilio.activity.HomeActivity;
import com.pelrilio.activity.StoryActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;
import com.pelrilio.model.User;
import com.pelrilio.stub.ApiServer;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ChapterDownloadCallback;
import unnamed.DownloadCallback;
import unnamed.OfflineReadListener;
import unnamed.StoryFileUtil;

/**
 * J15-J18: chapters download into .ngs files; the offline collection lists, opens, deletes and
 * re-downloads them; the reader reads a downloaded chapter from its file.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    private ApiServer server;
    private FragmentActivity activity;
    /**
     * Root view of the collection fragment, set by openList and used to reach its back button.
     */
    private android.view.View list;
    /**
     * Every chapter these tests download belongs to this storyline, so all files land in this one
     * folder.
     */
    private final File line = new File(Environment.getExternalStorageDirectory(), "Pelrilio/The Lantern Road");

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Ngomik.currentUser = new User(new JSONObject("{\"id\":\"501\",\"username\":\"reader\",\"email\":\"reader@example.com\"}"));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fetches the story JSON straight from the server URL and starts the download with callbacks
     * that fail the test on missing storage or empty content. It then waits until the named file
     * exists and the session cache is empty, and only then is the download treated as finished.
     */
    private Story download(String id, String fileName) throws Exception {
        Story story = new Story(new JSONObject(new String(new URL(server.baseUrl() + "/v1/story/" + id).openStream().readAllBytes(), StandardCharsets.UTF_8)));
        StoryFileUtil.startDownload(activity, story, false, new ChapterDownloadCallback() {
            public void onStorageUnavailable() {
                fail();
            }

            public void onEmptyContent() {
                fail();
            }
        });
        TestServer.waitFor(() -> new File(line, fileName).exists() && Ngomik.sessionCache.isEmpty());
        return story;
    }

    @Test
    public void downloadWritesTheFileThatReadingGivesBack() throws Exception {
        Story story = download("101", "#1 The Last Flame.ngs");
        // The storyline cover is saved beside the chapter as series.png; more than 20 bytes shows
        // image data was written.
        assertTrue(new File(line, "series.png").length() > 20);
        // With the server gone, the story can only come from the file.
        server.stop();

        Story[] read = new Story[1];
        // Only onStoryLoaded records a result; any other outcome leaves read[0] null, so the wait
        // below never sees a story.
        StoryFileUtil.openOfflineStory(activity, line + "/#1 The Last Flame.ngs", new OfflineReadListener() {
            public void onStoryLoaded(Story s) {
                read[0] = s;
            }

            public void onCanceled() {}
            public void onStoryFound(Story s) {}
            public void onFileNotFound(String path) {}
            public void onFileCorrupt(String path, String reason) {}
            public void onStillDownloading(String path) {}
            public void onUnauthorized(String path) {}
            public void onReadFailed(String path) {}
        }, false);
        TestServer.waitFor(() -> read[0] != null);
        // Title, number, cover and storyline description read from the file must match the story
        // that was downloaded.
        assertEquals("The Last Flame", read[0].getTitle());
        assertEquals("1", read[0].getNumber());
        assertEquals(story.getCover(), read[0].getCover());
        assertEquals(story.getStorylineDescription(), read[0].getStorylineDescription());
        assertEquals(story.getContent().trim(), Ngomik.apiKey);
        // The downloaded content keeps its inline images.
        assertTrue(story.getContent().contains("<img"));
    }

    /** The drawer's Offline comic row (position 6): the collection at the Pelrilio folder. */
    private GridView openList() {
        // Replaces the setUp activity, so later started intents are recorded on this HomeActivity.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((HomeActivity) activity).onPositionSelected(6);
        // Idled so the section fragment is committed before it is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list = activity.getSupportFragmentManager().findFragmentByTag("section").getView();
        return (GridView) list.findViewById(R.id.comic_series_grid);
    }

    private static String title(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.comic_title)).getText().toString();
    }

    /**
     * Waits for the newest dialog whose message contains the text and returns it, so the caller
     * can press one of its buttons.
     */
    private static AlertDialog waitForDialog(String text) {
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listShowsFoldersAndFilesAndOpensAChapterInTheReader() throws Exception {
        download("101", "#1 The Last Flame.ngs");
        download("102", "#2 Fox at the Ford.ngs");
        GridView grid = openList();
        // The root shows one row, the storyline folder, even though it holds two chapter files.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("The Lantern Road", title(grid, 0));

        // Clicking the folder lists its two chapters, shown by file name without the .ngs ending;
        // the back button returns to the root.
        grid.performItemClick(null, 0, 0);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("#2 Fox at the Ford", title(grid, 1));
        list.findViewById(R.id.navigation_back_button).performClick();
        assertEquals("The Lantern Road", title(grid, 0));

        grid.performItemClick(null, 0, 0);
        // The server is stopped before the chapter opens, so it must be read from its file; the
        // reader starts later, hence the wait on peekNextStartedActivity before taking the intent.
        server.stop();
        grid.performItemClick(null, 1, 1);
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Fox at the Ford", ((Story) intent.getParcelableExtra("comic_offline")).getTitle());
    }

    @Test
    public void longPressDeletesTheFileAndItsEmptiedFolder() throws Exception {
        download("101", "#1 The Last Flame.ngs");
        GridView grid = openList();
        grid.performItemClick(null, 0, 0);
        // The long-click listener is called directly because the grid gets no touch events; row 0
        // is the folder's only chapter, so confirming leaves the folder empty and it is removed
        // too.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        waitForDialog("delete this story").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> !line.exists());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void interruptedDownloadIsOfferedForDownloadAgain() throws Exception {
        download("101", "#1 The Last Flame.ngs");
        // Renaming to .ngsdownload makes the finished file look like an interrupted download.
        File part = new File(line, "#1 The Last Flame.ngsdownload");
        assertTrue(new File(line, "#1 The Last Flame.ngs").renameTo(part));
        GridView grid = openList();
        // The first click opens the folder, the second opens the part file; after the dialog's
        // negative button, the complete file must exist again, the part file be gone and the
        // session cache be empty.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 0, 0);
        waitForDialog("download process had stopped").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.waitFor(() -> new File(line, "#1 The Last Flame.ngs").exists() && !part.exists() && Ngomik.sessionCache.isEmpty());
    }

    @Test
    public void partDownloadWithAShortHeaderCannotBeResumed() throws Exception {
        // Writes a part file by hand: the "NGSV3" marker, the encrypted header's length from
        // padNumber, then that header and nothing after it.
        byte[] header = StoryFileUtil.encryptAes("501|101|The Last Flame".getBytes());
        File part = new File(line, "#1 The Last Flame.ngsdownload");
        line.mkdirs();
        Files.write(part.toPath(), ("NGSV3" + StoryFileUtil.padNumber(header.length)).getBytes());
        Files.write(part.toPath(), header, java.nio.file.StandardOpenOption.APPEND);
        boolean[] failed = new boolean[1];
        StoryFileUtil.readOfflineStory(activity, part.getPath(), new DownloadCallback() {
            public void onFileNotFound() {}
            public void onResumeFailed() {
                failed[0] = true;
            }
            public void onUnauthorized() {}
        });
        // Checked straight after the call with no wait, so onResumeFailed must have run before
        // readOfflineStory returned.
        assertTrue(failed[0]);
    }

    @Test
    public void paidChapterOfAnotherMemberIsRefusedAndDamagedFileReported() throws Exception {
        // Chapter 103 is downloaded for user 501, a file with arbitrary bytes is written beside
        // it, and then the current user becomes 777.
        download("103", "#3 Under the Bridge.ngs");
        Files.write(new File(line, "#4 Valley Dawn.ngs").toPath(), "NGSV300000099broken".getBytes());
        Ngomik.currentUser = new User(new JSONObject("{\"id\":\"777\",\"username\":\"other\",\"email\":\"other@example.com\"}"));
        GridView grid = openList();
        // Row 0, the paid chapter, must bring the not-authorized dialog; row 1, the damaged file,
        // must bring the corrupted-file dialog.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 0, 0);
        waitForDialog("premium chapter and you are not authorized");
        grid.performItemClick(null, 1, 1);
        waitForDialog("File may be corrupted");
    }

    @Test
    public void readerOpensADownloadedChapterFromItsFile() throws Exception {
        Story story = download("102", "#2 Fox at the Ford.ngs");
        String content = story.getContent().trim();
        server.stop();
        // Content emptied and server stopped, so the reader can only get the text back from the
        // downloaded file.
        story.setContent("");
        // create() only: showing the pages' share menu needs a package monitor Robolectric lacks.
        StoryActivity reader = Robolectric.buildActivity(StoryActivity.class, new Intent().putExtra("storyline_data", story)).create().get();
        TestServer.waitFor(() -> reader.hybridMode && reader.isLoaded());
        assertEquals(content, reader.getStory().getContent());
    }
}
