/*
 * Builds a ViewPager's pages from a list of tab descriptors, each holding a title, a fragment
 * class and arguments. The pager calls getItem for a page, which makes a new fragment by class
 * name and records it in the public fragments map under its position. destroyItem drops that
 * entry, so the map holds only pages the pager still keeps. Tabs are added with addTab.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FragmentTabsAdapter extends FragmentStatePagerAdapter {
	private final Context context;
	/**
	 * List index is the page position; getItem, getCount and getPageTitle read it directly.
	 */
	public final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	public Map<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();

	public FragmentTabsAdapter(FragmentActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		context = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		TabInfo info = tabs.get(position);
		// Fragment.instantiate calls the class's public no-argument constructor and attaches args,
		// so the class must be a Fragment subclass with that constructor.
		Fragment fragment = Fragment.instantiate(context, info.clazz.getName(), info.args);
		fragments.put(Integer.valueOf(position), fragment);
		
		return fragment;
	}
	
	// Saved page state is deliberately ignored.
	@Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
	
	@Override  
    public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
        // Dropped after the superclass has removed the fragment, so the map never points to a page
        // the pager has destroyed.
        fragments.remove(Integer.valueOf(position));
    }

	public final void addTab(final String tag, final Class<?> clss, final Bundle args) {
		TabInfo info = new TabInfo(tag, clss, args);
		tabs.add(info);
		
		// This runs after the list grows, so getCount() already reports the new tab count.
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return tabs.size();
	}

	@Override
	public final CharSequence getPageTitle(final int position) {
		return tabs.get(position).tag;
	}
}
