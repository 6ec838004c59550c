/*
 * Runs the app's navigation drawer. It builds the menu list and the account header, tracks which
 * entry is checked, and reports selections to the host activity through PositionCallbacks. The
 * activity must call setUp once its layout holds the drawer, because setUp wires the DrawerLayout,
 * the action-bar toggle and the first-run auto-open; until then the open and close helpers do
 * nothing. The checked position survives recreation through the saved-instance bundle. Helper
 * listeners and runnables in other classes reach the private state through the static accessors at
 * the end.
 */
package com.pelrilio.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.app.Ngomik;

import unnamed.AvatarLoadListener;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerToggle;
import unnamed.DrawerToggleListener;
import unnamed.DrawerSyncRunnable;
import unnamed.NavigationDrawerAdapter;
import unnamed.NavigationItem;
import unnamed.PositionCallbacks;
import unnamed.ProfileClickListener;
import unnamed.SelectPositionRunnable;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NavigationDrawerFragment extends Fragment {
    private static final String SELECTED_NAVIGATION_DRAWER_POSITION = "selected_navigation_drawer_position";
    private static final String NAVIGATION_DRAWER_LEARNED_PREF_KEY = "navigation_drawer_learned";

    /**
     * Holds the host activity, cast in onAttach and cleared in onDetach; selectItem and
     * resetSelection skip it while it is null.
     */
    private PositionCallbacks callbacks;
    private ListView menuList;
    /**
     * The header views are public so other code can update them after onCreateView; before that
     * they are null.
     */
    public TextView nameView;
    public TextView emailView;
    public TextView coinView;
    public TextView curatedModeView;
    public ImageView avatarView;
    /**
     * Created in setUp; onConfigurationChanged and onOptionsItemSelected call it without a null
     * check, so they rely on setUp having run.
     */
    private DrawerToggle drawerToggle;

    /**
     * Set in setUp; isDrawerOpen, closeDrawer and openDrawer do nothing useful while it is null.
     */
    private DrawerLayout drawerLayout;
    private View drawerContainer;

    private ArrayAdapter<NavigationItem> menuAdapter;
    private View rootView;
    /**
     * Row shown as checked in menuList; it is written to the bundle in onSaveInstanceState and
     * read back in onCreate.
     */
    private int selectedPosition = 0;
    /**
     * True when onCreate received a saved bundle; setUp then skips the automatic opening of the
     * drawer.
     */
    private boolean restoredFromState = false;
    /**
     * Read from default shared preferences in onCreate; when true, setUp does not open the drawer
     * on its own.
     */
    private boolean drawerLearned = false;
    private int itemCount = 10;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and helper classes
     * get it through getHandler.
     */
    private Handler handler = new Handler();
    /**
     * Filled by selectItem when the callback is deferred; helpers read it through getPendingAction
     * and empty it through clearPendingAction.
     */
    private Runnable pendingAction = null;

    /**
     * Marks the row, closes the drawer and reports the position to onPositionSelected. It then
     * either stores a SelectPositionRunnable for later or calls onPositionRestored at once. With
     * itemCount 10, position 3 becomes selectedPosition, but position 9 or 10 leaves the previous
     * row checked and is still passed to both callbacks.
     */
    private void selectItem(int position, final boolean deferCallback) {
        // the last two entries do not become the checked selection
        if (position != itemCount && position != itemCount - 1) {
            selectedPosition = position;
        }

        if (menuList != null) {
            // This checks selectedPosition rather than position, so for the two excluded entries
            // the earlier row stays highlighted.
            menuList.setItemChecked(selectedPosition, true);
        }

        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerContainer);
        }

        if (callbacks != null) {
            callbacks.onPositionSelected(position);
        }

        // selectItemFrom always takes the deferred branch, while onCreate takes the immediate one.
        if (deferCallback) {
            pendingAction = new SelectPositionRunnable(this, position);
        } else if (callbacks != null) {
            callbacks.onPositionRestored(position);
        }
    }

    /**
     * Connects the drawer to this fragment. It finds the drawer container in the activity's
     * layout, sets the shadow, and turns on the action bar's home button. It also builds the
     * DrawerToggleListener that becomes the layout's drawer listener.
     */
    public final void setUp(final int fragmentId, final DrawerLayout drawerLayout) {
        drawerContainer = getActivity().findViewById(R.id.navigation_drawer);
        this.drawerLayout = drawerLayout;
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        final ActionBar actionBar = getActivity().getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        drawerToggle = new DrawerToggleListener(this,
                getActivity(),
                this.drawerLayout,
                R.drawable.ic_drawer,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        // The drawer opens by itself only when the user has not yet learned it and the fragment
        // was not restored from a saved bundle.
        if (!drawerLearned && !restoredFromState) {
            this.drawerLayout.openDrawer(drawerContainer);
        }

        // Posted, so DrawerSyncRunnable runs after the layout's pending work instead of
        // during setup.
        this.drawerLayout.post(new DrawerSyncRunnable(this));
        // From here on, the toggle receives the layout's open and close events.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Returns false until setUp has supplied a layout.
     */
    public final boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerContainer);
    }

    public final void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerContainer);
        }
    }

    public final void openDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(drawerContainer);
        }
    }

    public final int getItemCount() {
        return itemCount;
    }

    /**
     * Goes back to the first entry. It checks that row, reports position 0 to both callbacks and
     * rebuilds the options menu.
     */
    public final void resetSelection(int position) {
        // With itemCount 10 the test passes and selectedPosition becomes 0; only an itemCount of 0
        // or 1 would keep the old value.
        if (itemCount != 0 && itemCount - 1 != 0) {
            selectedPosition = 0;
        }

        if (menuList != null) {
            menuList.setItemChecked(selectedPosition, true);
        }

        if (callbacks != null) {
            callbacks.onPositionSelected(0);
            callbacks.onPositionRestored(0);
        }

        // Makes onCreateOptionsMenu run again, so the menu matches the drawer's current state.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Asking for options-menu calls here is what lets onCreateOptionsMenu and
     * onOptionsItemSelected run for this fragment.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The host activity must implement PositionCallbacks; any other activity makes attaching fail
     * with a ClassCastException.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        try {
            this.callbacks = (PositionCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    /**
     * Keeps the toggle's indicator in step after a configuration change such as rotation; this
     * assumes setUp has already created drawerToggle.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.syncState();
    }

    /**
     * Reads the learned flag and any saved position, then selects that position without deferral.
     * onCreate comes before onCreateView and setUp, so menuList and drawerLayout are still null
     * here and only the callbacks react.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        drawerLearned = pref.getBoolean(NAVIGATION_DRAWER_LEARNED_PREF_KEY, false);

        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(SELECTED_NAVIGATION_DRAWER_POSITION);
            restoredFromState = true;
        }

        selectItem(selectedPosition, false);
    }

    /**
     * Only while the drawer is open does it add the global menu and show the app name as a plain
     * title. It also links the search view to the activity's searchable configuration, with query
     * refinement turned on. When the drawer is closed it adds nothing.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (drawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
            final ActionBar actionBar = getActivity().getActionBar();
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            actionBar.setTitle(R.string.app_name);
            final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setQueryRefinementEnabled(true);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates the drawer layout, fills the adapter with eleven entries, and fills the account
     * header from Ngomik.currentUser.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        menuList = (ListView) rootView.findViewById(R.id.menu_list);
        menuList.setOnItemClickListener(new DrawerItemClickListener(this));
        menuAdapter = new NavigationDrawerAdapter(
                getActivity().getActionBar().getThemedContext(),
                R.layout.navigation_drawer_list_item,
                R.id.navigation_drawer_list_text);
        menuList.setAdapter(menuAdapter);
        // The saved position is checked before the adapter has rows, and selectItem checks it
        // again later.
        menuList.setItemChecked(selectedPosition, true);

        try {
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_clock_o), this.getString(R.string.title_new), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_check), this.getString(R.string.title_new_release), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_star), this.getString(R.string.title_populer), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_sort_alpha), this.getString(R.string.title_index), true));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_rss), this.getString(R.string.title_subscribed), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_cart), this.getString(R.string.title_purchased), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_download), this.getString(R.string.title_offline_comic), true));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_refill), this.getString(R.string.title_refill_point), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_settings), this.getString(R.string.title_settings), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_help), this.getString(R.string.title_help), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_info), this.getString(R.string.action_about), false));
            menuAdapter.notifyDataSetChanged();
            // With itemCount 10, positions 9 (help) and 10 (about) are the two entries that
            // selectItem never keeps as the checked row.
            itemCount = 10;
        } catch (Exception ignored) {
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_clock_o), this.getString(R.string.title_new), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_check), this.getString(R.string.title_new_release), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_star), this.getString(R.string.title_populer), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_sort_alpha), this.getString(R.string.title_index), true));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_rss), this.getString(R.string.title_subscribed), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_cart), this.getString(R.string.title_purchased), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_download), this.getString(R.string.title_offline_comic), true));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_refill), this.getString(R.string.title_refill_point), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_settings), this.getString(R.string.title_settings), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_help), this.getString(R.string.title_help), false));
            menuAdapter.add(new NavigationItem(this.getString(R.string.fa_info), this.getString(R.string.action_about), false));
            menuAdapter.notifyDataSetChanged();
            itemCount = 10;
        }

        final LinearLayout profileWrapper = (LinearLayout) rootView.findViewById(R.id.account_wrapper);
        profileWrapper.setOnClickListener(new ProfileClickListener(this));
        avatarView = (ImageView) rootView.findViewById(R.id.account_avatar);
        nameView = (TextView) rootView.findViewById(R.id.account_name);
        emailView = (TextView) rootView.findViewById(R.id.account_email);
        coinView = (TextView) rootView.findViewById(R.id.user_coin);
        // The coin count starts at "0"; the view is public, so other code can change it later.
        coinView.setText("0");
        curatedModeView = (TextView) rootView.findViewById(R.id.curated_mode);

        try {
            // The launcher icon is the default avatar. A bitmap already held on the user wins over
            // loading the avatar URL through Universal Image Loader, and AvatarLoadListener
            // receives that load's callbacks.
            avatarView.setImageResource(R.drawable.ic_launcher);

            // When Ngomik.currentUser is null, the name and email views keep their text from the
            // layout.
            if (Ngomik.currentUser != null) {
                nameView.setText(Ngomik.currentUser.getDisplayName());
                emailView.setText(Ngomik.currentUser.getEmail());

                if (Ngomik.currentUser.picture != null) {
                    avatarView.setImageBitmap(Ngomik.currentUser.picture);
                } else if (!Ngomik.currentUser.getAvatar().isEmpty()) {
                    ImageLoader.getInstance().displayImage(Ngomik.currentUser.getAvatar(), avatarView, new AvatarLoadListener(this));
                }
            }
        } catch (Exception e) {
            // A failure while filling the header is only printed, so the view is still returned.
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Drops the activity reference so that later selections do not reach a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /**
     * The drawer toggle gets the first chance at the item; the default handling runs only when the
     * toggle returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.handleHomeSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Stores the checked position that onCreate reads back on recreation.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_NAVIGATION_DRAWER_POSITION, selectedPosition);
    }

    /**
     * Lets helper classes read the deferred selection stored by selectItem.
     */
    public static Runnable getPendingAction(NavigationDrawerFragment fragment) {
        return fragment.pendingAction;
    }

    /**
     * Sets pendingAction to null; the return value is always null.
     */
    public static Runnable clearPendingAction(NavigationDrawerFragment fragment, Runnable runnable) {
        fragment.pendingAction = null;

        return null;
    }

    /**
     * Gives helper classes the handler bound to the looper that created the fragment.
     */
    public static Handler getHandler(NavigationDrawerFragment fragment) {
        return fragment.handler;
    }

    public static boolean isLearned(NavigationDrawerFragment fragment) {
        return fragment.drawerLearned;
    }

    public static DrawerToggle getDrawerToggle(NavigationDrawerFragment fragment) {
        return fragment.drawerToggle;
    }

    public static PositionCallbacks getCallbacks(NavigationDrawerFragment fragment) {
        return fragment.callbacks;
    }

    /**
     * selectItem always receives true here, so a SelectPositionRunnable is stored in pendingAction
     * instead of onPositionRestored being called.
     */
    public static void selectItemFrom(NavigationDrawerFragment fragment, int position, boolean deferCallback) {
        fragment.selectItem(position, true);
    }

    /**
     * Sets drawerLearned to true and returns true, whatever flag is passed in.
     */
    public static boolean markLearned(NavigationDrawerFragment fragment, boolean drawerLearned) {
        fragment.drawerLearned = true;

        return true;
    }
}
