/*
 * Shows search results for one query as two swipeable tabs, a storyline list and a story grid, and
 * passes the query to each tab's fragment in its arguments bundle. A search intent goes to
 * handleIntent, whether it arrives at creation or later through onNewIntent. handleIntent saves
 * the query as a recent suggestion, sets the heading, adds the tabs and links the tab strip to the
 * pager. The strip reports page events back here: onPageSelected keeps currentTab, and when
 * scrolling settles the fragment at that index is asked to load. currentTab and query are saved
 * with the instance state and read back only when no intent is present.
 */
package com.pelrilio.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.pelrilio.R;

import unnamed.StorylineListFragment;
import unnamed.FragmentTabsAdapter;
import unnamed.AuthorListFragment;
import unnamed.StoryGridFragment;

/**
 * search result activity
 */
public class SearchableActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
	
	private LinearLayout rootLayout;
	private String query;
	private TextView keywordView;
	
	/**
	 * Index of the selected pager page. It is saved under "current_tab" and chooses which fragment
	 * loads once scrolling stops.
	 */
	private int currentTab;
	
	private ViewPager viewPager;
	private FragmentTabsAdapter pagerAdapter;
	private PagerSlidingTabStrip tabStrip;
	
	/**
	 * Until an intent or saved state supplies values, the query is empty and the first tab is
	 * selected.
	 */
	public SearchableActivity() {
		currentTab = 0;
		query = "";
	}
	
	@Override
	public final void onPageScrollStateChanged(int state){
		// Loading starts only in the idle state, so a fling across several pages loads the page it
		// lands on once instead of on every scroll event.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			
			// Looks up the fragment by position in the adapter's fragments list, so the tab order
			// set in addResultTabs decides the type found here: index 0 is the storyline list and
			// index 1 the story grid.
			Fragment fragment = pagerAdapter.fragments.get(currentTab);
			
			if (fragment != null) {
				// Each fragment type has its own load call, and a fragment of any other type is
				// left alone.
				if (fragment instanceof StorylineListFragment) {
					((StorylineListFragment) fragment).loadNextPage();
				}
				else
				if (fragment instanceof StoryGridFragment) {
					((StoryGridFragment) fragment).loadStories();
				}
				else
				if (fragment instanceof AuthorListFragment) {
					((AuthorListFragment) fragment).loadNextPage();
				}
			}
			
		}
		
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}
	
	@Override
	public final void onPageSelected(int position) {
		currentTab = position;
	}
	
	private void handleIntent(Intent intent) {
		
		if (intent != null) {
			// Only ACTION_SEARCH intents are handled; an intent with any other action changes
			// nothing here.
			if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
				query = intent.getStringExtra(SearchManager.QUERY);

				// The authority and mode passed here must match those the suggestion provider was
				// set up with, or the saved query will not appear among the suggestions.
				SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "com.pelrilio.contentprovider.NgomikSearchSuggestionProvider", 1);
		         suggestions.saveRecentQuery(query, null);
				
				// A search intent without a query extra becomes an empty query, so the trim()
				// below and the fragment arguments never receive null.
				if (query == null) {
					query = "";
				}
				
				// Wraps the query in quotes and renders it bold and underlined. The query is
				// trimmed only for display; the tabs get the untrimmed text.
				keywordView.setText(Html.fromHtml("search result for "+"\"<b><u>"+query.trim()+"</u></b>\""));
				
				addResultTabs();
				
				// The strip is attached after the tabs are added, so it can read their titles when
				// it builds its tab row.
				tabStrip = (PagerSlidingTabStrip) rootLayout.findViewById(R.id.search_pager_tabs);
				tabStrip.setViewPager(viewPager);
				tabStrip.setIndicatorColorResource(R.color.ngomik_color);
				// Page events reach this activity through the strip, which is why the activity
				// implements ViewPager.OnPageChangeListener.
				tabStrip.setOnPageChangeListener(this);
				
				// Reopens the remembered tab. onNewIntent does not reset currentTab, so a new
				// search opens on the tab that was last selected.
				viewPager.setCurrentItem(currentTab);
			}
		}
		
	}
	
	private void addResultTabs() {
		
		// storylines list
		Bundle b = new Bundle();
		// The storyline tab gets the query under "series_keyword" together with a "notify_first"
		// flag. The story tab gets it under "chapter_keyword".
		b.putString("series_keyword", query);
		b.putBoolean("notify_first", true);
		pagerAdapter.addTab(getString(R.string.title_storyline_1), StorylineListFragment.class, b);
		
		//stories list
		Bundle b2 = new Bundle();
		b2.putString("chapter_keyword", query);
		pagerAdapter.addTab(getString(R.string.title_story), StoryGridFragment.class, b2);
		
		// Tells the pager that the pages just added now exist.
		pagerAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// slide-in animation
		overridePendingTransition(R.anim.slide_in_left, android.R.anim.fade_out);
		
		// view infalation
		rootLayout = (LinearLayout) View.inflate(this, R.layout.activity_search, null);
		
		// Shows the Up arrow; onOptionsItemSelected handles it by finishing the activity.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		keywordView = (TextView) rootLayout.findViewById(R.id.search_keyword);
		viewPager = (ViewPager) rootLayout.findViewById(R.id.search_view_pager);
		
		// The adapter has to exist before any intent is handled, because handleIntent adds the
		// tabs to it.
		pagerAdapter = new FragmentTabsAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		
		setContentView(rootLayout);
		
		// An intent takes precedence: the saved tab and query are read only when getIntent()
		// returns null, and that branch repeats the handleIntent setup with the restored values.
		if (getIntent() != null) {
			handleIntent(getIntent());
		}
		else
		if (savedInstanceState != null) {
			currentTab = savedInstanceState.getInt("current_tab", 0);
			query = savedInstanceState.getString("current_query", "");
			keywordView.setText(Html.fromHtml("search result for " + "\"<b><u>"+query.trim()+"</u></b>\""));
			
			addResultTabs();
			
			tabStrip = (PagerSlidingTabStrip) rootLayout.findViewById(R.id.search_pager_tabs);
			
			tabStrip.setViewPager(viewPager);
	        tabStrip.setIndicatorColorResource(R.color.ngomik_color);
	        tabStrip.setOnPageChangeListener(this);
	        
	        viewPager.setCurrentItem(currentTab);
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search, menu);
		
		// Associate searchable configuration with the SearchView
	    SearchManager searchManager =
	           (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	    // Attaching this activity's searchable info makes a submitted query start this searchable
	    // component with ACTION_SEARCH. Query refinement lets the user copy a suggestion into the
	    // box to edit it.
	    SearchView searchView =
	            (SearchView) menu.findItem(R.id.action_search).getActionView();
	    searchView.setSearchableInfo(
	            searchManager.getSearchableInfo(getComponentName()));
	    searchView.setQueryRefinementEnabled(true);
	    
	    return true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		
		// Clears the old pages and installs a new adapter, so the new query's tabs replace the
		// previous ones instead of being appended after them.
		if (viewPager != null) {
			viewPager.removeAllViews();
			pagerAdapter = new FragmentTabsAdapter(this, getSupportFragmentManager());
			viewPager.setAdapter(pagerAdapter);
		}
		// After setIntent, getIntent() returns the newest search rather than the one that first
		// started the activity.
		setIntent(intent);
		handleIntent(intent);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		final int id = item.getItemId();
		// Up navigation closes this screen instead of starting a parent activity.
		if (id == android.R.id.home) {
			this.finish();
			return true;
		}
		else return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads these keys back only when getIntent() is null.
		outState.putInt("current_tab", currentTab);
		outState.putString("current_query", query);
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
}
