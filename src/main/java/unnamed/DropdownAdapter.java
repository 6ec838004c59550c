/*
 * Backs a spinner-style dropdown. The closed control shows a fixed heading (closedText) above the
 * selected item, and each row of the open list shows one item. Both kinds of view are reused
 * through a DropdownHolder kept in the view tag. Labels are read from the items array passed to
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrilio.R;

public final class DropdownAdapter extends ArrayAdapter<String> {
	private Context context;
	private String[] items;
	private String closedText;
	
	public DropdownAdapter(Context ctx, int listItemResId, String closedText, String[] items) {
		super(ctx, R.layout.dropdown_menu_item, items);
		this.context = ctx;
		this.closedText = closedText;
		this.items = items;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated with a null parent, so layout params on the root of dropdown_menu_item
		// are not applied.
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DropdownHolder holder;
		View rowView = convertView;
		
		if(rowView == null) {
			rowView = inflater.inflate(R.layout.dropdown_menu_item, null);
			
			holder = new DropdownHolder();
			holder.text = (TextView) rowView.findViewById(R.id.menu_text);
			rowView.setTag(holder);
		} else {
    		holder = (DropdownHolder) rowView.getTag();
    	}
		
		String currentItem = "";
		// An out-of-range position is caught and shows an empty label instead of throwing.
		try {
			currentItem = this.items[position];
		} catch(Exception e) {
		}
		
		holder.text.setText(currentItem);
		
		return rowView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DropdownHolder holder;
		View rowView = convertView;
		
		if (rowView == null) {
			// Orientation is checked only when inflating, so a recycled closed view keeps the
			// layout it was first inflated with.
			if(this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				rowView = inflater.inflate(R.layout.dropdown_menu_closed_land, null);
			}else {
				rowView = inflater.inflate(R.layout.dropdown_menu_closed, null);
			}
			
			holder = new DropdownHolder();
			holder.text = (TextView) rowView.findViewById(R.id.menu_text);
			holder.subtext = (TextView) rowView.findViewById(R.id.menu_subtext);

			rowView.setTag(holder);
    	} else {
    		holder = (DropdownHolder) rowView.getTag();
    	}
		
		String currentItem = "";
		try {
			currentItem = this.items[position];
		} catch(Exception e) {
		}
		
		// The heading is always closedText, and the subtext shows whichever item sits at the
		// selected position.
		holder.text.setText(this.closedText);
		holder.subtext.setText(currentItem);
		
		return rowView;
	}
}
