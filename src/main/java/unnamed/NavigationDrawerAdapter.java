/*
 * Draws navigation drawer rows, each with an item's icon text in an icon-font view and its title
 * in a condensed text view that can be underlined. Rows are reused through a
 * NavigationDrawerHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelrilio.R;
import com.pelrilio.view.FontAwesomeTextView;
import com.pelrilio.view.RobotoCondensedUnderlinedTextView;

public final class NavigationDrawerAdapter extends ArrayAdapter<NavigationItem> {
	/**
	 * Static, so all instances share one inflater, which each constructor call replaces.
	 */
	private static LayoutInflater inflater = null;
	private int textId;
	
	public NavigationDrawerAdapter(Context context, int resourceId, int textViewResourceId) {
		// The layout and text id are fixed here, so every row uses navigation_drawer_list_item.
		super(context, R.layout.navigation_drawer_list_item, R.id.navigation_drawer_list_text);
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		textId = R.id.navigation_drawer_list_text;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NavigationDrawerHolder holder;
		View rowView = convertView;

		if(rowView == null) {
			rowView = inflater.inflate(R.layout.navigation_drawer_list_item, parent, false);
			
			holder = new NavigationDrawerHolder();
			holder.iconView = (FontAwesomeTextView) rowView.findViewById(R.id.navigation_drawer_list_icon);
			holder.titleView = (RobotoCondensedUnderlinedTextView) rowView.findViewById(textId);
			
			rowView.setTag(holder);
    	} else {
    		holder = (NavigationDrawerHolder) rowView.getTag();
    	}
		
		NavigationItem item = getItem(position);
		holder.iconView.setText(item.icon);
		holder.titleView.setText(item.title);
		// An underlined item gets underline height 1, and any other gets 0, which also clears an
		// underline left on a recycled row.
		holder.titleView.setUnderlineHeight(item.underlined ? 1 : 0);
		
		return rowView;
	}
	
}
