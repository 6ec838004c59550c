/*
 * Drives a ViewPager from a list of tabs that can grow or shrink, making a new fragment whenever
 * the pager asks for a page. The constructor attaches the adapter to the pager at once, and addTab
 * and removeLastTab each call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
 * the pager throws away and rebuilds every page on each change, which keeps the pages in step with
 * the list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
	private final Context context;
	public final ArrayList<PagerTab> tabs = new ArrayList<PagerTab>();
	private final ViewPager pager;

	public TabPagerAdapter(FragmentActivity activity, ViewPager pager) {
		super(activity.getSupportFragmentManager());
		context = activity;
		this.pager = pager;
		// Runs inside the constructor, so the pager holds this adapter with zero tabs until addTab
		// is called.
		pager.setAdapter(this);
	}

	@Override
	public final Fragment getItem(int position) {
		PagerTab info = tabs.get(position);
		return Fragment.instantiate(context, info.clazz.getName(), info.args);
	}

	public final void addTab(final String tag, final Class<?> clss, final Bundle args) {
		PagerTab info = new PagerTab(tag, clss, args);
		tabs.add(info);
		
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return tabs.size();
	}

	@Override
	public final CharSequence getPageTitle(final int position) {
		return (tabs.get(position)).tag;
	}
	
	@Override
	public final int getItemPosition(Object object) {
	    return POSITION_NONE;
	}
	
	public final void removeLastTab() {
		// Needs at least one tab: on an empty list this is remove(-1), which throws
		// IndexOutOfBoundsException.
		int lastPosition = tabs.size() - 1;
		tabs.remove(lastPosition);
		
		notifyDataSetChanged();
	}
	
}
