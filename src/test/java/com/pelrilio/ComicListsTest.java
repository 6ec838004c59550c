/*
 * Exercises the story and storyline lists against the stub server with a reader signed in. It
 * covers a story section grid that loads a second page when scrolled to its end, the search
 * screen, and the subscribed and purchased collections with their offline cache. It also covers
 * the storyline list's connection failure panel with Retry. A helper hosts each fragment in a
 * plain FragmentActivity, and the tests stop and restart the server to move between online and
 * offline.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.pelrilio.activity.SearchableActivity;
import com.pelrilio.activity.StoryActivity;
import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Story;
import com.pelrilio.model.Storyline;
import com.pelrilio.stub.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.StorylineListFragment;
import unnamed.StoryGridFragment;
import unnamed.ComicSeriesListFragment;

/** J2-J4: the stories grid by section, the storyline list, the subscribed collection. */
@RunWith(RobolectricTestRunner.class)
public class ComicListsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signInReader(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fully sets up a host activity and commits the fragment synchronously into the content view,
     * so its views can be found as soon as this returns; a null args leaves any arguments already
     * set, such as by newInstance, in place.
     */
    private static ActivityController<FragmentActivity> host(Fragment fragment, Bundle args) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        if (args != null) {
            fragment.setArguments(args);
        }
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    /**
     * Reads the text of a TextView found by id inside a row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Selects the last item, lets the main looper run 100 ms so the selection settles, then calls
     * the grid's own scroll listener with the idle state, because Robolectric performs no real
     * scrolling; the tests rely on this call to make the grid fetch its next page.
     */
    private static void scrollToEnd(GridView grid) {
        grid.setSelection(grid.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void sectionGridShowsPageThenNextOnScroll() {
        Bundle args = new Bundle();
        // Section 2 is requested; its first page gives ten stories, and after scrolling the grid
        // must grow to twelve.
        args.putInt("section_number", 2);
        args.putBoolean("notify_first", true);
        ActivityController<FragmentActivity> controller = host(new StoryGridFragment(), args);
        FragmentActivity activity = controller.get();
        GridView grid = activity.findViewById(R.id.home_grid);
        TestServer.waitFor(() -> grid.getCount() == 10);
        View first = grid.getAdapter().getView(0, null, grid);
        // A story row shows "#number | title" in the title view and "by name" in the author view.
        assertEquals("#4 | Valley Dawn", text(first, R.id.comic_title));
        assertEquals("by Rina Halim", text(first, R.id.comic_author));

        scrollToEnd(grid);
        TestServer.waitFor(() -> grid.getCount() == 12);
        // Position 11 is the last story, from the second page; the started StoryActivity must get
        // that same story under the storyline_data extra.
        grid.performItemClick(null, 11, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(((Story) grid.getItemAtPosition(11)).getId(), ((Story) open.getParcelableExtra("storyline_data")).getId());

        // Recreated (e.g. turned): the saved stories fill the new grid.
        controller.recreate();
        // Read straight after recreate with no wait, so all twelve stories from both pages must
        // come back from saved state.
        assertEquals(12, ((GridView) controller.get().findViewById(R.id.home_grid)).getCount());
    }

    @Test
    public void searchListsMatchingStorylines() {
        // The search activity gets its query from the SearchManager.QUERY extra of an
        // ACTION_SEARCH intent.
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "lantern");
        SearchableActivity activity = Robolectric.buildActivity(SearchableActivity.class, search).setup().get();
        GridView grid = activity.findViewById(R.id.comic_series_grid);
        TestServer.waitFor(() -> grid.getCount() == 1);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("The Lantern Road", text(row, R.id.comic_title));
        assertEquals("by Rina Halim", text(row, R.id.comic_author));

        grid.performItemClick(row, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorylineActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("11", ((Storyline) open.getParcelableExtra("series_data")).getId());
    }

    @Test
    public void subscribedCollectionHasOnlyTheUsersStorylines() {
        // host gets null arguments, so the mode and number set by newInstance stay on the
        // fragment.
        ActivityController<FragmentActivity> subscribed = host(ComicSeriesListFragment.newInstance("subscribed_mode", 5), null);
        GridView grid = subscribed.get().findViewById(R.id.comic_series_grid);
        TestServer.waitFor(() -> grid.getCount() == 1);
        assertEquals("11", ((Storyline) grid.getItemAtPosition(0)).getId());
        // Back from an opened storyline: the grid keeps its items once.
        subscribed.pause().resume();
        assertEquals(1, grid.getCount());

        // The purchased collection holds nothing for this reader, so the empty text appears and
        // the grid stays at zero rows.
        FragmentActivity purchased = host(ComicSeriesListFragment.newInstance("purchased_mode", 6), null).get();
        TextView empty = purchased.findViewById(R.id.empty_text);
        TestServer.waitFor(() -> "Oops, it's empty here!".equals(empty.getText().toString()));
        assertEquals(0, ((GridView) purchased.findViewById(R.id.comic_series_grid)).getCount());

        // Offline, the cached page shows once, also after coming back.
        server.stop();
        // With the server down, a new subscribed fragment must fill from the answer cached by the
        // first one; the count is read after a pause and resume with no wait, so the cached page
        // is shown at once and only once.
        ActivityController<FragmentActivity> offline = host(ComicSeriesListFragment.newInstance("subscribed_mode", 5), null);
        offline.pause().resume();
        assertEquals(1, ((GridView) offline.get().findViewById(R.id.comic_series_grid)).getCount());
    }

    /** Server down: the failure panel; Retry loads once it is up; the next start shows page 1 from the cache. */
    @Test
    public void failurePanelRetriesAndCacheShowsFirst() throws Exception {
        // Stopped before the fragment exists, so its first load fails and the failure panel
        // appears with an empty grid.
        server.stop();
        Bundle args = new Bundle();
        args.putBoolean("notify_first", true);
        FragmentActivity activity = host(new StorylineListFragment(), args).get();
        View panel = activity.findViewById(R.id.connection_failure_notification);
        TestServer.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        GridView grid = activity.findViewById(R.id.comic_series_grid);
        assertEquals(0, grid.getCount());

        // The new server is stored back in the field so tearDown stops the live instance.
        server = TestServer.start();
        // Retry must load the three storylines and hide the panel again.
        activity.findViewById(R.id.button_retry).performClick();
        TestServer.waitFor(() -> grid.getCount() == 3);
        assertEquals(View.GONE, panel.getVisibility());

        // Offline once more, a new fragment with the same arguments shows three rows at once, with
        // the same first title, taken from the answer cached by the successful retry.
        server.stop();
        FragmentActivity next = host(new StorylineListFragment(), args).get();
        GridView cached = next.findViewById(R.id.comic_series_grid);
        assertEquals(3, cached.getCount());
        assertEquals(((Storyline) grid.getItemAtPosition(0)).getTitle(), ((Storyline) cached.getItemAtPosition(0)).getTitle());
    }
}
