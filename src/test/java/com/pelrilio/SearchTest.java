/*
 * Runs a search for fox in SearchableActivity against the stub server, then checks both result
 * tabs and the saved suggestion. The first tab, storylines, finds no match, so the test waits for
 * its empty view's text. It then swipes the pager to the chapters tab and steps it frame by frame,
 * reading the chapters grid only once that tab has settled. Last, it polls the suggestion provider
 * until the query appears as its first row.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.pelrilio.activity.SearchableActivity;
import com.pelrilio.stub.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: a search's two tabs show the server's matches, and the query is kept for suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chaptersTabMatchesAndQueryIsSuggestedAgain() {
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "fox");
        SearchableActivity activity = Robolectric.buildActivity(SearchableActivity.class, search).setup().get();
        // The storylines grid's empty view is what shows when no storyline matches.
        View storylines = ((AbsListView) activity.findViewById(R.id.comic_series_grid)).getEmptyView();
        TextView empty = storylines.findViewById(R.id.empty_text);
        TestServer.waitFor(() -> "Oops, it's empty here!".equals(empty.getText().toString()));

        ViewPager pager = activity.findViewById(R.id.search_view_pager);
        pager.setCurrentItem(1, true); // a swipe: the pager settles frame by frame, then goes idle
        // Forty frames of 25 ms give one second of looper time, and computeScroll advances the
        // scroller each frame so the pager reaches item 1.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            pager.computeScroll();
        }
        AbsListView chapters = (AbsListView) activity.findViewById(R.id.home_grid);
        TestServer.waitFor(() -> chapters.getCount() == 1);
        View row = chapters.getAdapter().getView(0, null, chapters);
        CharSequence title = ((TextView) row.findViewById(R.id.comic_title)).getText();
        assertEquals("#2 Fox at the Ford", title.toString());
        // The chapter title must carry exactly one UnderlineSpan.
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), UnderlineSpan.class).length);

        Uri suggestions = Uri.parse("content://com.pelrilio.contentprovider.NgomikSearchSuggestionProvider/suggestions");
        TestServer.waitFor(() -> {
            // The cursor is closed on each poll by try-with-resources; a null cursor or an empty
            // one means the query has not been saved yet.
            try (Cursor cursor = activity.getContentResolver().query(suggestions, null, null, null, null)) {
                return cursor != null && cursor.moveToFirst()
                        && "fox".equals(cursor.getString(cursor.getColumnIndex("query")));
            }
        });
    }
}
