/*
 * Drives HomeActivity with the stub server running and a user both saved to the user store and set
 * as the current user before each test. Helpers start the activity, click a drawer row and run the
 * main looper, and find the section fragment tagged "section". The tests cover the drawer button
 * and the drawer's first-run open state, and the header's name and server cash. They also cover
 * the drawer rows with their titles and the story-section dropdown. Further tests cover the
 * curated-content setting across restarts, End session, and the help dialog's terms link.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrilio.activity.AccountHelperActivity;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;
import com.pelrilio.model.User;
import com.pelrilio.stub.ApiServer;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.StorylineListFragment;
import unnamed.StoryGridFragment;
import unnamed.SettingsFragment;

/** J1, J23, J24, J26, J28: the home screen, its drawer, the header, settings and End session. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Shared by the stored user and server.user(EMAIL), so the header test can change this user's
     * record on the server side.
     */
    private static final String EMAIL = "reader@example.com";
    private ApiServer server;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Cash starts at "0" here, so the header test can see it change to the server's value.
        User user = new User(new JSONObject("{\"id\":\"501\",\"username\":\"reader\",\"email\":\"" + EMAIL
                + "\",\"display_name\":\"Reader One\",\"cash\":\"0\"}"));
        // Saved and set as current, so the persisted and in-memory copies agree when the activity
        // starts.
        Ngomik.userStore.saveUser(user);
        Ngomik.currentUser = user;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * The drawer fragment lives in the platform fragment manager, not the support one; the row is
     * clicked through its shadow and the looper is idled so the resulting fragment change and
     * title update have run before any assertion.
     */
    private void choose(int position) {
        ListView rows = activity.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView().findViewById(R.id.menu_list);
        shadowOf(rows).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drawer sections are added under the tag "section"; null means no section fragment and the
     * home content is shown instead.
     */
    private Fragment section() {
        return activity.getSupportFragmentManager().findFragmentByTag("section");
    }

    /** Runs the drawer's slide frame by frame, as drawing would. */
    private static void slide(DrawerLayout drawer) {
        // 40 frames of 25 ms advance the clock by one second, and computeScroll moves the drawer's
        // slide on after each step.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }

    /** The action bar's drawer button closes and opens the drawer, which a new user first sees open. */
    @Test
    public void drawerButtonClosesAndOpensDrawer() {
        start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View menu = activity.findViewById(R.id.navigation_drawer);
        // Preferences start empty in each test, so the drawer is open on first start.
        assertTrue(drawer.isDrawerOpen(menu));

        // android.R.id.home is the action bar's home item, which toggles the drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(menu));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(menu));
        // Working the drawer sets navigation_drawer_learned; storySectionDropdownShowsPremium sets
        // the same flag beforehand to start as a returning user.
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("navigation_drawer_learned", false));
    }

    /** The header shows the stored user, then the server's cash; the home list is the first section. */
    @Test
    public void headerRefreshesFromServer() throws Exception {
        // The server's copy of the user gets cash "25" before start, so the header first shows the
        // stored name and then the fetched cash, which also replaces currentUser's cash.
        server.user(EMAIL).put("cash", "25");
        start();
        TextView coins = HomeActivity.getProfileHeader(activity).coinView;
        assertEquals("Reader One", HomeActivity.getProfileHeader(activity).nameView.getText().toString());
        TestServer.waitFor(() -> coins.getText().toString().equals("25"));
        assertEquals("25", Ngomik.currentUser.getCash());
        // getContentFragment is the home list; it is visible while no section fragment covers it.
        assertTrue(activity.getContentFragment().isVisible());
    }

    @Test
    public void drawerRowShowsSectionAndTitle() {
        start();
        // Row 2 adds a story grid with section_number 3 titled Popular and hides, not removes, the
        // home content.
        choose(2);
        assertEquals(3, ((StoryGridFragment) section()).getArguments().getInt("section_number"));
        assertEquals("Popular", activity.getActionBar().getTitle().toString());
        assertTrue(activity.getContentFragment().isHidden());

        // Row 0 removes the section fragment, titles the bar New and shows the home content again.
        choose(0);
        assertNull(section());
        assertEquals("New", activity.getActionBar().getTitle().toString());
        assertTrue(activity.getContentFragment().isVisible());
    }

    /** A returning user's stories section offers the story sections; Premium lists only paid chapters. */
    @Test
    public void storySectionDropdownShowsPremium() {
        // committed before start, so the activity reads the learned flag on its first run.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("navigation_drawer_learned", true).commit();
        start();
        choose(1);
        // Row 1 switches the action bar to list navigation with its first item selected.
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, activity.getActionBar().getNavigationMode());
        assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());
        // Dropdown item 2 gives section_number 4; all four of its stories must have a price other
        // than "0".
        activity.getActionBar().setSelectedNavigationItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, section().getArguments().getInt("section_number"));
        GridView grid = section().getView().findViewById(R.id.home_grid);
        TestServer.waitFor(() -> grid.getCount() == 4);
        for (int i = 0; i < 4; i++) assertFalse("0".equals(((Story) grid.getItemAtPosition(i)).getPrice()));

        // Row 3 brings standard navigation back, so the dropdown is gone.
        choose(3);
        assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, activity.getActionBar().getNavigationMode());
    }

    /** The home list leaves out uncurated storylines while the setting is on; the header tells the setting. */
    @Test
    public void curatedSwitchPersistsAndFiltersHomeList() {
        start();
        // The home grid shows three storylines with the curated setting on and four with it off.
        GridView home = activity.getContentFragment().getView().findViewById(R.id.comic_series_grid);
        TestServer.waitFor(() -> home.getCount() == 3);
        TextView mode = HomeActivity.getProfileHeader(activity).curatedModeView;
        assertEquals("Curated content", mode.getText().toString());
        // Row 8 is Settings; while curated content is on, the home content's uncurated notice
        // stays hidden.
        choose(8);
        assertTrue(section() instanceof SettingsFragment);
        assertEquals("Settings", activity.getActionBar().getTitle().toString());
        View notice = activity.getContentFragment().uncuratedNotice;
        assertEquals(View.GONE, notice.getVisibility());

        // One click must store the setting and update the notice and header label at once, since
        // nothing is idled in between.
        section().getView().findViewById(R.id.curated_switch_togle).performClick();
        assertFalse(Ngomik.settingsStore.isCuratedContent());
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Uncurated content", mode.getText().toString());

        // A second start builds a new activity that reads the stored setting, so its grid loads
        // four storylines and shows the notice from the start.
        start();
        GridView all = activity.getContentFragment().getView().findViewById(R.id.comic_series_grid);
        TestServer.waitFor(() -> all.getCount() == 4);
        assertEquals(View.VISIBLE, activity.getContentFragment().uncuratedNotice.getVisibility());
    }

    /** Confirmed End session clears the user, the answers and the settings, keeps downloads, and signs in again. */
    @Test
    public void endSessionClearsUserAndCache() throws Exception {
        // A downloaded chapter file on external storage and a cached answer are created first, so
        // the test can show the download survives while the cache is cleared.
        File download = new File(Environment.getExternalStorageDirectory(), "Pelrilio/Sky/#1 Dawn.ngs");
        download.getParentFile().mkdirs();
        download.createNewFile();
        Ngomik.contentDb.saveCachedJson("https://api.ngomik.com/v1/story/2", "[]");
        start();
        choose(8);
        // Flipping the switch first makes the curated_content key exist, so its removal can be
        // checked below.
        section().getView().findViewById(R.id.curated_switch_togle).performClick();
        section().getView().findViewById(R.id.end_session_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the stored user and currentUser report isIncomplete after End session.
        assertTrue(Ngomik.userStore.loadUser().isIncomplete());
        assertTrue(Ngomik.currentUser.isIncomplete());
        assertNull(Ngomik.contentDb.getCachedJson("https://api.ngomik.com/v1/story/2"));
        // The key must be removed outright, not merely set back to its default.
        assertFalse(Ngomik.settingsStore.preferences.contains("curated_content"));
        assertTrue(download.exists());
        // Home finishes and starts AccountHelperActivity for signing in again.
        assertTrue(activity.isFinishing());
        assertEquals(AccountHelperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpDialogOpensTermsAfterDrawerCloses() {
        start();
        // Row 9 must not show the help dialog while the drawer is still open.
        choose(9);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Robolectric draws no frames, so the drawer's closing slide is ended at once.
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://stories.example/terms", browser.getDataString());
    }
}
