/*
 * Feeds a list of authors into rows, and lets a fast-scroll index jump to a letter. Each row shows
 * the author's display name, with the search words in bold underline when a search text is set. It
 * also shows an avatar: a color placeholder chosen by position, then replaced by an image loaded
 * from the author's avatar URL. The constructor picks the image cache options once from the heap
 * size, and every row reuses them. getSections and getPositionForSection both read the same
 * alphabet string, so section index i always means alphabet.charAt(i).
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.model.Author;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Pattern;

public final class AuthorListAdapter extends ArrayAdapter<Author> implements SectionIndexer {

	private LayoutInflater inflater = null;
	/**
	 * Null search text becomes "", so getView can call trim() without a null check; blank or
	 * whitespace-only text means no highlighting.
	 */
	private String searchText = "";
	/**
	 * Section 0 is '#' and stands for names that start with a digit; sections 1 to 26 are the
	 * letters.
	 */
	private String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private int layoutResId;
	private DisplayImageOptions imageOptions;

    public AuthorListAdapter(Context context, int textViewResourceId, String searchText, boolean showExtraInfo) {
        super(context, R.layout.list_author);
        inflater = ( LayoutInflater )context.
	            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutResId = R.layout.list_author;
        if (searchText != null) {
        	this.searchText = searchText;
        }
        // skip the memory cache on devices with a small heap (under 64 MB)
        if (Runtime.getRuntime().maxMemory() < 67108864L) {
        	DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        	builder.cacheInMemory(false);
        	builder.cacheOnDisk(true);
        	imageOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        else {
        	DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        	builder.cacheInMemory(true);
        	builder.cacheOnDisk(true);
        	imageOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }
    
	/**
	 * Searches from the requested section down toward 0 and returns the first list index whose
	 * name starts with that section's character. An empty letter therefore falls back to the
	 * nearest earlier letter that has an entry. Example: if no name starts with 'C' (section 3)
	 * but the first 'B' name is at index 4, it returns 4. Section 0 matches a leading digit 0 to
	 * 9. If nothing matches at or below the section, it returns 0. The first character of each
	 * display name is read, so names must be non-empty.
	 */
	@Override
	public final int getPositionForSection(int section) {
	for (int i=section; i >= 0; i--) {
	   for (int j = 0; j < getCount(); j++) {
		if (i == 0) {
			for (int k=0; k <= 9; k++) {
				if (StringUtil.isEqual(String.valueOf(getItem(j).getDisplayName().charAt(0)), String.valueOf(k))) {
					return j;
				}
			}
		}
		else if (StringUtil.isEqual(String.valueOf(getItem(j).getDisplayName().charAt(0)), String.valueOf(alphabet.charAt(i)))) {
			return j;
		}
	   }
	}
	return 0;
}
    
    @Override
	public final int getSectionForPosition(int position) {
		return 0;
	}
	
	@Override
	public final Object[] getSections() {
		// One single-character string per alphabet entry, 27 in all, in the same order as the
		// indexes getPositionForSection accepts.
		String[] sections = new String[alphabet.length()];
		for (int i=0; i<alphabet.length(); i++) {
			sections[i] = String.valueOf(alphabet.charAt(i));
		}
		return sections;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AuthorViewHolder viewHolder;
	    View vi = convertView;
	    
	    // A new row is inflated and its child views are looked up once and stored in the tag. A
	    // recycled row reuses the holder from its tag, so the layout must contain these ids.
	    if (convertView==null) {
	        vi = inflater.inflate(layoutResId, parent, false);
	        viewHolder = new AuthorViewHolder();
	        viewHolder.avatar = (ImageView)vi.findViewById(R.id.author_avatar);
	        viewHolder.displayName = (TextView)vi.findViewById(R.id.author_display_name);
	        viewHolder.extraInfo = (TextView)vi.findViewById(R.id.author_extra_info);
	        vi.setTag(viewHolder);
	    }
	    else {
	    	viewHolder = (AuthorViewHolder)vi.getTag();
	    }
	    
	    Author author = getItem(position);
	    
	    // A layout without the name view is tolerated here. The extra-info and avatar views are
	    // used below without such a check.
	    if (viewHolder.displayName != null) {
		    if (searchText.trim().isEmpty()) {
		    	viewHolder.displayName.setText(author.getDisplayName());
		    }
		    else {
		    	// Search words become a case-insensitive alternation of literal words: "ann  lee"
		    	// gives "(?i)(\Qann\E|\Qlee\E)". Each match is wrapped in bold underline before
		    	// the HTML is parsed.
		    	String regexText = "(?i)("+Pattern.quote(searchText.trim()).replaceAll("\\s+", "\\\\E|\\\\Q")+")";
		    	// A null display name shows as empty text in search mode; outside search mode it
		    	// is passed to setText unchanged.
		    	String highlightedText = author.getDisplayName() != null ? author.getDisplayName()
		    			.replaceAll(regexText, "<b><u>$1</u></b>") : "";
		    	Spanned t = Html.fromHtml(highlightedText);
		    	viewHolder.displayName.setText(t);
		    }
	    }
	    
	    // Extra info is hidden on every row, recycled ones included.
	    viewHolder.extraInfo.setVisibility(View.GONE);
	    
        // A recycled row may still have a load pending from its previous author. Cancelling it
        // keeps a late image from landing on this author's row.
        ImageLoader.getInstance().cancelDisplayTask(viewHolder.avatar);
	    viewHolder.avatar.setImageDrawable(null);
        // The placeholder color cycles with position in steps of four. Example: position 5 gives 5
        // % 4 = 1, which is shape_color_4; position 8 gives 0, which is shape_color_1.
        switch (position % 4) {
			case 1: viewHolder.avatar.setImageResource(R.drawable.shape_color_4); break;
			case 2: viewHolder.avatar.setImageResource(R.drawable.shape_color_3); break;
			case 3: viewHolder.avatar.setImageResource(R.drawable.shape_color_2); break;
			case 0: default: viewHolder.avatar.setImageResource(R.drawable.shape_color_1); break;
		}
    	// Loads asynchronously with the options picked in the constructor; the placeholder set
    	// above stays visible until the image arrives.
    	ImageLoader.getInstance().displayImage(author.getAvatarUrl(), viewHolder.avatar, imageOptions);
	    
	    return vi;
	}
    
}
