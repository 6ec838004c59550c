/*
 * Binds comments into rows, each showing the author, the creation time and the content. The time
 * is shown relative to now when DisplayUtil can parse it, and as the raw string otherwise. In the
 * content, emoticon codes become image tags, the text is parsed as HTML, and EmoticonImageGetter
 * resolves each tag's src into a drawable.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.model.Comment;

public final class CommentListAdapter extends ArrayAdapter<Comment> {
	/**
	 * Static, so every adapter instance shares this one inflater, and each new adapter replaces it
	 * with one from its own context.
	 */
	private static LayoutInflater inflater = null;
	Context context;
	private int layoutResId;

    public CommentListAdapter(Context context, int textViewResourceId) {
        super(context, R.layout.list_comic_comment);
        this.context = context;
        inflater = ( LayoutInflater )context.
	            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutResId = R.layout.list_comic_comment;
    }
    
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ThreeTextHolder viewHolder;
	    View vi = convertView;
	    
	    // On first use the three text views are looked up once and stored in the tag; recycled
	    // rows reuse that holder.
	    if (convertView==null) {
	        vi = inflater.inflate(layoutResId, parent, false);
	        viewHolder = new ThreeTextHolder();
	        viewHolder.title = (TextView)vi.findViewById(R.id.comment_author);
	        viewHolder.subtitle = (TextView)vi.findViewById(R.id.comment_created);
	        viewHolder.detail = (TextView)vi.findViewById(R.id.comment_content);
	        vi.setTag(viewHolder);
	    }
	    else {
	    	viewHolder = (ThreeTextHolder)vi.getTag();
	    }
	    
	    Comment comment = getItem(position);
	    viewHolder.title.setText(comment.getAuthor());
	    
	    // Any failure in parsing or formatting falls back to the unformatted creation string, so a
	    // malformed date never breaks the row.
	    try {
	    	viewHolder.subtitle.setText(DisplayUtil.timeAgo(
	    			DisplayUtil.parseDate(comment.getCreated())));
	    }
	    catch (Exception e) {
	    	viewHolder.subtitle.setText(comment.getCreated());
	    }
		
	    // emoticon codes become <img> tags resolved by the image getter
	    Spanned t = Html.fromHtml(comment.getContent()
	    		.replaceAll("(:[A-Za-z]+:|:\\)|:D|XD|:\\||\\^\\^|;\\)|:\\-\\)|:p|=\\)\\))", "<img src='$1'>")
		    	.replaceAll("(\\{[A-Za-z]+\\})", "<img src='$1'>")
	    		, new EmoticonImageGetter(this), null);
	    viewHolder.detail.setText(t);
	    
	    return vi;
	}
	
}
