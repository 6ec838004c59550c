/*
 * Drives the author screens against the stub API server, with a reader signed in before each test
 * and the server stopped after it. It covers the home drawer's author grid with its section index
 * and the click that opens an author page with the author's id. It also checks search-word
 * underlining in an author row, and the author page's title, link buttons and storyline list,
 * including a page left while its answer is held back. The last test checks that a recreated host
 * keeps the author grid's items.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelrilio.activity.AuthorActivity;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.model.Author;
import com.pelrilio.model.Storyline;
import com.pelrilio.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AuthorListAdapter;
import unnamed.AuthorListFragment;

/** J19-J20: the author list with its A-Z index, and an author's page with storylines and links. */
@RunWith(RobolectricTestRunner.class)
public class AuthorsTest {
    /**
     * Started fresh in signIn and stopped in stop, so each test gets its own server.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signInReader(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Drawer "Index": authors by name; a letter with no author falls back to the one before it. */
    @Test
    public void authorListWithIndexOpensAuthor() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drawer position 3 opens the author index; the wait checks that the grid view exists
        // before counting, because the fragment's view appears only after the selection has been
        // handled.
        home.onPositionSelected(3);
        TestServer.waitFor(() -> home.findViewById(R.id.author_grid) != null
                && ((GridView) home.findViewById(R.id.author_grid)).getCount() == 3);
        GridView grid = home.findViewById(R.id.author_grid);
        SectionIndexer index = (SectionIndexer) grid.getAdapter();
        // Section numbers index into this string, so '#' is 0, 'A' is 1 and 'Z' is 26; the
        // expected positions 0, 1 and 2 are the three authors' places in the name-sorted grid.
        String letters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        assertEquals(0, index.getPositionForSection(letters.indexOf('B')));
        assertEquals(1, index.getPositionForSection(letters.indexOf('D')));
        assertEquals(2, index.getPositionForSection(letters.indexOf('Z')));
        // A searched bracket is plain text: the name's matching word is still underlined.
        AuthorListAdapter found = new AuthorListAdapter(home, R.layout.list_author, "halim (", false);
        found.add((Author) grid.getItemAtPosition(2));
        CharSequence name = ((TextView) found.getView(0, null, grid).findViewById(R.id.author_display_name)).getText();
        assertEquals("Rina Halim", name.toString());
        assertEquals(1, ((Spanned) name).getSpans(0, name.length(), UnderlineSpan.class).length);

        // Position 1 is the second author, expected to carry id "3"; Robolectric only records the
        // started intent, so it is read back rather than launched.
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("author_id"));
    }

    /** Bayu: no Facebook link (hidden), a website without scheme, one storyline kept after coming back. */
    @Test
    public void authorPageShowsStorylinesAndLinks() {
        // Opens the page directly with the same author_id extra that the grid click puts, here for
        // the author with id "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class).putExtra("author_id", "2");
        ActivityController<AuthorActivity> controller = Robolectric.buildActivity(AuthorActivity.class, intent).setup();
        AuthorActivity page = controller.get();
        ListView list = page.findViewById(R.id.author_series_list);
        // The list must reach two rows before the header and link checks, and that count is what
        // must survive the stop and restart below.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Bayu Pratama", page.getTitle().toString());
        assertEquals("Bayu Pratama", ((TextView) page.findViewById(R.id.author_display_name)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.author_link_facebook).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.author_link_www).getVisibility());

        page.findViewById(R.id.author_link_www).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://bayupratama.example", web.getDataString());

        // Walks the activity through a full leave-and-return cycle; the count is read right after
        // resume with no wait, so the rows must be kept, not fetched again.
        controller.pause().stop().restart().start().resume();
        assertEquals(2, list.getAdapter().getCount());
        // Row position 1 must carry the storyline titled Harbour Lights, passed as the Parcelable
        // series_data extra.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(StorylineActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Harbour Lights", ((Storyline) open.getParcelableExtra("series_data")).getTitle());
    }

    /** Left while the author loads (the server holds the answer), the page loads it on return. */
    @Test
    public void authorPageLoadsAgainWhenLeftWhileLoading() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class).putExtra("author_id", "2");
        ActivityController<AuthorActivity> controller;
        // The activity is created, paused and stopped while this test holds the server object's
        // lock, so the page is already stopped by the time the held answer can arrive.
        synchronized (server) {
            controller = Robolectric.buildActivity(AuthorActivity.class, intent).setup().pause().stop();
        }
        // The return happens only after the lock is released; the wait then shows the page fetched
        // the author again and filled both its list and its title.
        controller.restart().start().resume();
        ListView list = controller.get().findViewById(R.id.author_series_list);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Bayu Pratama", controller.get().getTitle().toString());
    }

    /** Recreated (e.g. turned), the author grid shows its saved authors again. */
    @Test
    public void authorGridKeepsItsAuthorsWhenRecreated() {
        // A bare FragmentActivity hosts the fragment, so only the author grid and its own saved
        // state are under test.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bundle args = new Bundle();
        args.putBoolean("notify_first", true);
        AuthorListFragment authors = new AuthorListFragment();
        authors.setArguments(args);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, authors).commitNow();
        GridView grid = controller.get().findViewById(R.id.author_grid);
        TestServer.waitFor(() -> grid.getCount() == 3);
        // recreate destroys and rebuilds both activity and fragment; the count is read with no
        // wait, so the three authors must come back from saved state and not from a new request.
        controller.recreate();
        assertEquals(3, ((GridView) controller.get().findViewById(R.id.author_grid)).getCount());
    }
}
