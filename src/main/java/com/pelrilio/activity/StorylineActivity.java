/*
 * Shows a single storyline: a header with cover, title, author, subscriber count and subscribe and
 * hide-header buttons, above a pager with a chapter tab and a comment tab. The Storyline parcel
 * comes under "series_data" from the saved state or, failing that, from the launching intent. The
 * same parcel goes to both tab fragments and to the share text built in onCreateOptionsMenu.
 * Static and instance accessors expose the storyline, the header layout, the header-hidden flag
 * and the context, and the hide-header and subscribe listeners receive this activity. currentTab
 * follows the pager and is saved together with the storyline.
 */
package com.pelrilio.activity;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.pelrilio.R;
import com.pelrilio.model.Storyline;

import unnamed.CommentListFragment;
import unnamed.StorylineChapterFragment;
import unnamed.ThumbnailImageListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import unnamed.BitmapCallback;
import unnamed.ExpandCoverClickListener;
import unnamed.SubscribeClickListener;
import unnamed.FragmentTabsAdapter;

/**
 * storyline activity
 */
public class StorylineActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
	
	/**
	 * Every header field and both tab arguments come from this object. setStoryline replaces the
	 * reference but does not refresh views already filled from it.
	 */
	private Storyline storyline;
	private Context context;
	/**
	 * Created in the constructor and passed to the image loader for the author avatar only.
	 */
	private BitmapCallback imageLoadListener;
	private ShareActionProvider shareProvider;
	
	private View detailView;
	private RelativeLayout infoLayout;
	/**
	 * Starts false and changes only through the two setHeaderHidden methods; this class stores the
	 * flag but never acts on it.
	 */
	private boolean headerHidden;
	
	private int currentTab;
	
	private ViewPager viewPager;
	private FragmentTabsAdapter pagerAdapter;
	private PagerSlidingTabStrip tabStrip;
	
	/**
	 * Shows a dialog with an info icon and no buttons, so the user dismisses it with back or a
	 * touch outside it.
	 */
	public final void showInfoDialog(String title, String info) {
		new AlertDialog.Builder(this)
	    .setTitle(title)
	    .setMessage(info)
        .setIcon(android.R.drawable.ic_dialog_info).show();
	}
	
	/**
	 * These fields are filled through their setters. onCreate resets them before the tabs are
	 * built, and the comment tab receives commentPage and commentData only when commentStorylineId
	 * equals the storyline's id.
	 */
	private String commentStorylineId;
	private int commentPage;
	private String commentData;
	
	public StorylineActivity() {
		
		imageLoadListener = new ThumbnailImageListener();
		
		headerHidden = false;
		
		currentTab = 0;
	}
	
	/**
	 * The static accessors take the activity as a parameter and return the same fields as the
	 * instance getters below.
	 */
	public static RelativeLayout getInfoLayout(StorylineActivity activity) {
		return activity.infoLayout;
	}
	
	/**
	 * Returns the value it just stored, so a caller can set the flag and use it in a single
	 * expression.
	 */
	public static boolean setHeaderHidden(StorylineActivity activity, boolean hidden) {
		activity.headerHidden = hidden;
		return hidden;
	}
	
	public static boolean isHeaderHidden(StorylineActivity activity) {
		return activity.headerHidden;
	}
	
	public static Storyline getStoryline(StorylineActivity activity) {
		return activity.storyline;
	}

	public Storyline getStoryline() {
		return this.storyline;
	}

	public RelativeLayout getInfoLayout() {
		return this.infoLayout;
	}

	public boolean isHeaderHidden() {
		return this.headerHidden;
	}

	public void setHeaderHidden(boolean hidden) {
		this.headerHidden = hidden;
	}
	
	/**
	 * Returns the context field, which onCreate sets to this activity; before onCreate it is null.
	 */
	public static Context getActivityContext(StorylineActivity activity) {
		return activity.context;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state){}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public final void onPageSelected(int position) {
		// Tracks the selected page so onSaveInstanceState can store it and a recreated activity
		// reopens the same tab.
		currentTab = position;
	}
	
	public final void setStoryline(Storyline storyline) {
		this.storyline = storyline;
	}
	
	public final void setCommentData(String data) {
		commentData= data;
	}
	
	public final void setCommentPage(int page) {
		commentPage = page;
	}
	
	public final void setCommentStorylineId(String data) {
		commentStorylineId = data;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// slide in animation
		overridePendingTransition(R.anim.slide_in_left, android.R.anim.fade_out);
		
		Intent intent = getIntent();
		// Saved state is checked first, so after a recreation the stored storyline and tab win
		// over the original intent extras. With neither present, storyline stays null and
		// currentTab stays 0.
		if (savedInstanceState != null) {
			storyline = savedInstanceState.getParcelable("series_data");
			currentTab = savedInstanceState.getInt("current_tab", 0);
		}
		else
		if (intent != null) {
			storyline = intent.getParcelableExtra("series_data");
			currentTab = intent.getIntExtra("current_tab", 0);
		}
		
		context = this;
		commentStorylineId = "";
		commentData = "";
		commentPage = 1;
		
		// Window features must be requested before setContentView adds content, so this call comes
		// ahead of the layout setup.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		
		// Any exception in the action bar setup, such as one from a null category, is printed, and
		// creation continues without a title.
		try {
			
			// The title is the category in upper case, or "STORY" when the trimmed category is
			// empty: "horror" gives "HORROR", and "  " gives "STORY".
			getActionBar().setTitle(
				storyline.getCategory().trim().equals("") ? "STORY" : storyline.getCategory().toUpperCase()
			);
			getActionBar().setSubtitle(storyline.getTitle());
			
			getActionBar().setDisplayHomeAsUpEnabled(true);
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Inflates with the context field, which was set to this activity a few lines above.
		detailView = RelativeLayout.inflate(context, R.layout.activity_series_detail, null);
		infoLayout = (RelativeLayout) detailView.findViewById(R.id.series_info);
		viewPager = (ViewPager) detailView.findViewById(R.id.series_detail_view_pager);
		
		pagerAdapter = new FragmentTabsAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		
		setContentView(detailView);
		
		// storyline detail
		Bundle b = new Bundle();
		b.putParcelable("series_data", storyline);
		
		// The chapter tab is index 0 and the comment tab index 1; currentTab indexes into this
		// order.
		pagerAdapter.addTab(getString(R.string.title_story_list), StorylineChapterFragment.class, b);
		
		// comment list
		Bundle b2 = new Bundle();
		b2.putParcelable("series_data", storyline);
		
		// Passes the cached comment page and data only when they belong to the storyline being
		// shown.
		if (commentStorylineId.equals(storyline.getId())) {
			b2.putInt("comment_page", commentPage);
			b2.putString("comment_data", commentData);
		}
		
		pagerAdapter.addTab(getString(R.string.title_comment_list), CommentListFragment.class, b2);
		
		pagerAdapter.notifyDataSetChanged();
		
		// The strip is attached after both tabs exist, so it builds one title for each page.
		tabStrip = (PagerSlidingTabStrip) detailView.findViewById(R.id.series_detail_pager_tabs);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorColorResource(R.color.ngomik_color);
        tabStrip.setOnPageChangeListener(this);
        
        // Opens the tab taken from saved state or the intent; a "current_tab" extra of 1 opens the
        // comments directly.
        viewPager.setCurrentItem(currentTab);
        
        ImageView coverImageView = (ImageView) detailView.findViewById(R.id.series_cover);
		ImageLoader.getInstance().displayImage(storyline.getCover(), coverImageView);
        
		TextView titleView = (TextView) detailView.findViewById(R.id.series_title);
		TextView authorView = (TextView) detailView.findViewById(R.id.series_author);
		TextView subscriberView = (TextView) detailView.findViewById(R.id.series_subscribtion_count);
		
		ImageButton closeCoverButton = (ImageButton) detailView.findViewById(R.id.series_header_hide_button);
		// Both header buttons may be absent from the layout, and when one is missing no listener
		// is attached.
		if (closeCoverButton != null) {
			closeCoverButton.setOnClickListener(new ExpandCoverClickListener(this, closeCoverButton));
		}
		
		
		Button subscribeButton = (Button) detailView.findViewById(R.id.series_subscribe_button);
		if (storyline != null && subscribeButton != null) {
			// The label follows the storyline's current subscription state, and the listener
			// receives both this activity and the button.
			subscribeButton.setText(storyline.isSubscribed() ? "Unsubscribe" : "Subscribe");
			subscribeButton.setOnClickListener(new SubscribeClickListener(this, subscribeButton));
		}
		
		titleView.setText(storyline.getTitle());
		
		// storyline_author is a format string that takes the author name as its argument.
		authorView.setText(String.format(getString(R.string.storyline_author), storyline.getAuthorName()));
		subscriberView.setText(storyline.getSubscriberCount()+" subscriber");
		
		ImageView avatarView = (ImageView) detailView.findViewById(R.id.series_author_avatar);
		
		// The avatar goes through the thumbnail listener, while the cover above uses the loader's
		// default options.
		ImageLoader.getInstance().displayImage(storyline.getAuthorAvatar(), avatarView, imageLoadListener);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.series_chapter_list, menu);
		
		// Associate searchable configuration with the SearchView
	    SearchManager searchManager =
	           (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	    SearchView searchView =
	            (SearchView) menu.findItem(R.id.action_search).getActionView();
	    searchView.setSearchableInfo(
	            searchManager.getSearchableInfo(getComponentName()));
	    searchView.setQueryRefinementEnabled(true);
	    
	    // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_item_share);

        // Fetch and store ShareActionProvider
        shareProvider = (ShareActionProvider) item.getActionProvider();
        
		// The subject and text extras are added only when a storyline is present; otherwise the
		// share intent carries just the plain-text type.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		
		if (storyline != null) {
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Interesting Story at Comicland!");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Read interesting story at Comicland! \""+storyline.getTitle()+"\" ( "+storyline.getPermalink()+" ).");
		}
		
        // The provider offers the apps that can handle this ACTION_SEND intent.
        shareProvider.setShareIntent(shareIntent);
        
        //hide share chaton
        MenuItem shareChaton = menu.findItem(R.id.menu_item_share_chaton);
        // Hides a second share item that the inflated menu declares.
        shareChaton.setVisible(false);
	    
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		final int id = item.getItemId();
		// Up navigation finishes this activity.
		if (id == android.R.id.home) {
			this.finish();
			return true;
		}
		else return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the tab and the storyline parcel under the keys onCreate checks first.
		outState.putInt("current_tab", currentTab);
		outState.putParcelable("series_data", storyline);
	}
	
	
	
}
