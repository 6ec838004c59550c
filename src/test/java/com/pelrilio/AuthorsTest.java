package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelrilio.activity.AuthorActivity;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.activity.StorylineActivity;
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

/** J19-J20: the author list with its A-Z index, and an author's page with storylines and links. */
@RunWith(RobolectricTestRunner.class)
public class AuthorsTest {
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
        home.onPositionSelected(3);
        TestServer.waitFor(() -> home.findViewById(R.id.author_grid) != null
                && ((GridView) home.findViewById(R.id.author_grid)).getCount() == 3);
        GridView grid = home.findViewById(R.id.author_grid);
        SectionIndexer index = (SectionIndexer) grid.getAdapter();
        String letters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        assertEquals(0, index.getPositionForSection(letters.indexOf('B')));
        assertEquals(1, index.getPositionForSection(letters.indexOf('D')));
        assertEquals(2, index.getPositionForSection(letters.indexOf('Z')));

        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("author_id"));
    }

    /** Bayu: no Facebook link (hidden), a website without scheme, one storyline kept after coming back. */
    @Test
    public void authorPageShowsStorylinesAndLinks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class).putExtra("author_id", "2");
        ActivityController<AuthorActivity> controller = Robolectric.buildActivity(AuthorActivity.class, intent).setup();
        AuthorActivity page = controller.get();
        ListView list = page.findViewById(R.id.author_series_list);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Bayu Pratama", page.getTitle().toString());
        assertEquals("Bayu Pratama", ((TextView) page.findViewById(R.id.author_display_name)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.author_link_facebook).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.author_link_www).getVisibility());

        page.findViewById(R.id.author_link_www).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://bayupratama.example", web.getDataString());

        controller.pause().stop().restart().start().resume();
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(StorylineActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Harbour Lights", ((Storyline) open.getParcelableExtra("series_data")).getTitle());
    }
}
