package com.pelrilio.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;

import com.loopj.android.http.RequestParams;
import com.pelrilio.R;
import com.pelrilio.app.Ngomik;
import com.pelrilio.fragment.NavigationDrawerFragment;

import unnamed.AuthorListFragment;
import unnamed.StorylineListFragment;
import unnamed.OfflineListFragment;
import unnamed.StoryGridFragment;
import unnamed.ComicSeriesListFragment;
import unnamed.DisplayMessageReceiver;
import unnamed.DismissClickListener;
import unnamed.DropdownAdapter;
import unnamed.PositionCallbacks;
import unnamed.ProfileRefreshListener;
import unnamed.ProfileTextUpdater;
import unnamed.RefillPointFragment;
import unnamed.RequestFactory;
import unnamed.RequestHandle;
import unnamed.SettingsFragment;
import unnamed.TermsClickListener;
import unnamed.UserInfoResponseHandler;

/**
 * Launcher activity: the navigation drawer and the section chosen in it. Section numbers are the
 * drawer position + 1, as the section fragments send them back. The home section (position 0, the
 * storyline list) stays in the container, hidden while another section is shown, so the settings
 * can still switch its notice.
 */
public class HomeActivity extends FragmentActivity implements PositionCallbacks, ActionBar.OnNavigationListener {

	/** Broadcast with extra "message" that DisplayMessageReceiver shows as a toast. */
	public static final String DISPLAY_MESSAGE_ACTION = "com.pelrilio.DISPLAY_MESSAGE";

	/** Titles by section number - 1; the drawer rows of positions 0-8. */
	private static final int[] SECTION_TITLES = {R.string.title_new, R.string.title_new_release,
			R.string.title_populer, R.string.title_index, R.string.title_subscribed, R.string.title_purchased,
			R.string.title_offline_comic, R.string.title_refill_point, R.string.title_settings};

	private NavigationDrawerFragment drawerFragment;
	private DisplayMessageReceiver messageReceiver;
	private RequestHandle updateRequest;
	private CharSequence title;
	/** The StoryGridFragment section shown while a stories section is chosen, else 0. */
	private int storySection;

	/** The drawer fragment, whose header holds the user's name, email, cash and avatar views. */
	public static NavigationDrawerFragment getProfileHeader(HomeActivity activity) {
		return activity.drawerFragment;
	}

	public static void setUpdateRequest(HomeActivity activity, RequestHandle request) {
		activity.updateRequest = request;
	}

	/** The home storyline list held in the container, shown or not, or null. */
	public final StorylineListFragment getContentFragment() {
		return (StorylineListFragment) getSupportFragmentManager().findFragmentByTag("content");
	}

	public final void onSectionAttached(int number) {
		title = getString(SECTION_TITLES[number - 1]);
		storySection = number == 2 || number == 3 ? number : 0;
		restoreActionBar();
	}

	/** The section title, or while a stories section is shown, the list of story sections (2-8). */
	private void restoreActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(title);
		actionBar.setDisplayShowTitleEnabled(storySection == 0);
		actionBar.setNavigationMode(storySection == 0 ? ActionBar.NAVIGATION_MODE_STANDARD : ActionBar.NAVIGATION_MODE_LIST);
		if (storySection != 0) {
			actionBar.setListNavigationCallbacks(new DropdownAdapter(actionBar.getThemedContext(), R.layout.dropdown_menu_item,
					getString(R.string.app_name), getResources().getStringArray(R.array.story_sections)), this);
			actionBar.setSelectedNavigationItem(storySection - 2);
		}
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (itemPosition + 2 != storySection) {
			storySection = itemPosition + 2;
			showSection(newList(new StoryGridFragment(), storySection));
		}
		return true;
	}

	public final void selectSection(int number) {
		onSectionAttached(number);
	}

	/** Clears the cached answers, the settings and the user, then goes back to sign-in. */
	public final void endSession() {
		Ngomik.clearAppData(this);
		Ngomik.currentUser = Ngomik.userStore.loadUser();
		startActivity(new Intent(this, AccountHelperActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Ngomik.currentUser == null || Ngomik.currentUser.isIncomplete()) {
			startActivity(new Intent(this, AccountHelperActivity.class));
			finish();
			return;
		}
		title = getTitle();
		// Inflating the drawer fragment selects its first position, see onPositionSelected.
		setContentView(R.layout.activity_home);
		drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
		drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
		// The header shows the stored user at once, then each user the store is given: the server's
		// answer, and the points after a purchase, a refill or an ad click.
		new ProfileTextUpdater(this, Ngomik.currentUser.getDisplayName()).run();
		Ngomik.userStore.setCallback(new ProfileRefreshListener(this));
		RequestParams params = new RequestParams();
		params.put("google_token", Ngomik.currentUser.getEmailHash());
		updateRequest = RequestFactory.createGetRequest("https://api.comics.example/v1/users/info", params, new UserInfoResponseHandler(this));

		messageReceiver = new DisplayMessageReceiver(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(messageReceiver, new IntentFilter(DISPLAY_MESSAGE_ACTION), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(messageReceiver, new IntentFilter(DISPLAY_MESSAGE_ACTION));
		}
	}

	@Override
	protected void onDestroy() {
		if (messageReceiver != null) {
			unregisterReceiver(messageReceiver);
		}
		if (updateRequest != null) {
			updateRequest.cancelRequests(this, true);
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// While the drawer is open it shows the app name and the search; closed, the section title.
		if (drawerFragment != null && !drawerFragment.isDrawerOpen()) {
			restoreActionBar();
		}
		return super.onCreateOptionsMenu(menu);
	}

	/** Positions 0-8 show their section in the container; 9 and 10 are dialogs. */
	@Override
	public void onPositionSelected(int position) {
		if (position > 8) {
			return;
		}
		showSection(position == 0 ? null : newSection(position));
		onSectionAttached(position + 1);
	}

	/** Called once the drawer has closed after a tap: Help and About open as dialogs then. */
	@Override
	public void onPositionRestored(int position) {
		if (position == 9) {
			showInfo(R.string.title_help, "Choose a section in the drawer, open a comic to read its chapters, "
					+ "and buy premium chapters with points or by SMS. Refill points with a voucher code.");
		} else if (position == 10) {
			showInfo(R.string.action_about, getString(R.string.app_name)
					+ " comic reader: read comics online and offline, subscribe to series and follow their authors.");
		}
	}

	/** Shows the given section in the container, or the home list when it is null. */
	private void showSection(Fragment section) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Fragment shown = manager.findFragmentByTag("section");
		Fragment content = manager.findFragmentByTag("content");
		if (shown != null) {
			transaction.remove(shown);
		}
		if (section == null && content == null) {
			transaction.add(R.id.container, newSection(0), "content");
		} else if (section == null) {
			transaction.show(content);
		} else {
			if (content != null) {
				transaction.hide(content);
			}
			transaction.add(R.id.container, section, "section");
		}
		transaction.commit();
	}

	private void showInfo(int titleId, String message) {
		new AlertDialog.Builder(this).setTitle(titleId).setMessage(message)
				.setPositiveButton("Terms", new TermsClickListener(this))
				.setNegativeButton("Close", new DismissClickListener(this))
				.setIcon(android.R.drawable.ic_dialog_info).show();
	}

	private Fragment newSection(int position) {
		switch (position) {
		case 4:
			return ComicSeriesListFragment.newInstance("subscribed_mode", 5);
		case 5:
			return ComicSeriesListFragment.newInstance("purchased_mode", 6);
		case 6:
			return OfflineListFragment.newInstance(7);
		case 7:
			return RefillPointFragment.newInstance(8);
		case 8:
			return SettingsFragment.newInstance(9);
		}
		return newList(position == 0 ? new StorylineListFragment()
				: position == 3 ? new AuthorListFragment() : new StoryGridFragment(), position + 1);
	}

	/** The lists load on their first resume; section_number picks StoryGridFragment's order. */
	private static Fragment newList(Fragment fragment, int sectionNumber) {
		Bundle args = new Bundle();
		args.putInt("section_number", sectionNumber);
		args.putString("series_keyword", "");
		args.putBoolean("notify_first", true);
		fragment.setArguments(args);
		return fragment;
	}
}
