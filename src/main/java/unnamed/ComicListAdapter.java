/*
 * Binds Story objects to rows of one of three list layouts, and every per-row branch in getView
 * depends on the layout resource given to the constructor. getView reuses rows through a
 * ComicItemHolder kept in the view tag. It then fills the title, subtitles, purchase/download
 * status, highlight, placeholder cover and premium badge from the Story. The highlight id and
 * search query are fixed at construction and apply to every row. A story counts as bought only if
 * its price parses to a positive number, and its download state comes from a file path built from
 * its storyline, number and title.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.model.Story;

import java.util.regex.Pattern;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ComicListAdapter extends ArrayAdapter<Story> {
	private LayoutInflater inflater = null;
	/**
	 * Decides which child views are looked up and which branch of getView runs; only three layout
	 * resources get specific handling, and any other gets title, cover and badge only.
	 */
	private int layoutRes;
	private Context context;
	
	/**
	 * Id of the story whose row gets a grey background and the here-marker; null or blank turns
	 * highlighting off.
	 */
	private String highlightId = "";
	/**
	 * Never null: the constructor keeps this empty default when null is passed, so getView can
	 * call trim() on it safely.
	 */
	private String query = "";

	public ComicListAdapter(Context context, int resourceId, boolean useCache, String highlightId, String query) {
		super(context, resourceId);
		this.context = context;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutRes = resourceId;
		this.highlightId = highlightId;
		
		if(query != null)
			this.query = query;
		
		DisplayImageOptions.Builder displayOption;

		if(Runtime.getRuntime().maxMemory() < 67108864) {
			displayOption = new DisplayImageOptions.Builder();
			displayOption.cacheInMemory(false);
			displayOption.cacheOnDisk(true);
			displayOption.bitmapConfig(Bitmap.Config.RGB_565).build();
		}else {
			displayOption = new DisplayImageOptions.Builder();
			displayOption.cacheInMemory(true);
			displayOption.cacheOnDisk(true);
			displayOption.build();
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ComicItemHolder holder;
		View rowView = convertView;

		// New rows are inflated and their children looked up once; recycled rows reuse the holder
		// from their tag.
		if(rowView == null) {
			rowView = inflater.inflate(layoutRes, parent, false);
			holder = new ComicItemHolder();
			
			holder.cover = (ImageView) rowView.findViewById(R.id.comic_cover);
			holder.title = (TextView) rowView.findViewById(R.id.comic_title);

			// Subtitle ids differ per layout, and holder fields for views a layout lacks stay
			// unset, which is why later code null-checks each of them.
			if(layoutRes == R.layout.list_item_comic) {
				holder.subtitle = (TextView) rowView.findViewById(R.id.comic_author);
			}else if(layoutRes == R.layout.list_item_comic_small) {
				holder.subtitle = (TextView) rowView.findViewById(R.id.comic_subtitle);
				holder.subtitle2 = (TextView) rowView.findViewById(R.id.comic_subtitle2);
				holder.subtitle3 = (TextView) rowView.findViewById(R.id.comic_subtitle3);
				holder.hereMarker = (TextView) rowView.findViewById(R.id.right_here_navigation);
				holder.statusText = (TextView) rowView.findViewById(R.id.buyed_downloaded_status);
			}else if(layoutRes == R.layout.list_comic_small_cover) {
				holder.subtitle = (TextView) rowView.findViewById(R.id.comic_subtitle);
			}

			holder.premiumBadge = (TextView) rowView.findViewById(R.id.premium_badge);
			rowView.setTag(holder);
    	} else {
    		holder = (ComicItemHolder) rowView.getTag();
    	}
		
		Story story = getItem(position);
		
		int price = 0;
		
		// A null or unparseable price throws and the exception is swallowed, leaving price 0, so
		// such a story never counts as bought.
		try{
			price = Integer.parseInt(story.getPrice());
		}catch(Exception e) {
		}
		
		boolean hasBuyed = false;
		
		if(price > 0) {
			hasBuyed = story.isBought();
		}

		// Runs only for the small list layout with a non-blank highlightId. Both branches set the
		// background and marker because a recycled row may still show another story's state. Other
		// layouts leave the background untouched.
		if(highlightId != null && !highlightId.trim().equals("") && layoutRes == R.layout.list_item_comic_small) {
			if(story.getId().equals(highlightId)) {
				rowView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
				if(holder.hereMarker != null) {
					holder.hereMarker.setVisibility(View.VISIBLE);
				}
			}else {
				rowView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
				if(holder.hereMarker != null) {
					holder.hereMarker.setVisibility(View.GONE);
				}
			}
		}
		
		if(holder.title != null) {
			// The small-cover layout puts the storyline title here, and shows the story number in
			// its subtitle instead.
			if(layoutRes == R.layout.list_comic_small_cover) {
				holder.title.setText(story.getStorylineTitle());
			}else {
				// With no query the title is plain, e.g. number 5 and title "Red Sky" give "#5 |
				// Red Sky".
				if( query.trim().isEmpty() ) {
					holder.title.setText("#" + story.getNumber() + " | " + story.getTitle());
				}
				else {
					// each query word is matched literally, case-insensitive
					StringBuilder alternatives = new StringBuilder();
					// Splitting the trimmed, non-empty query on whitespace runs yields no empty
					// words, so the alternation never gets an empty branch that would match at
					// every position.
					for(String word : query.trim().split("\\s+")) {
						if(alternatives.length() > 0)
							alternatives.append("|");
						alternatives.append(Pattern.quote(word));
					}
					// Example: query "red sky", number 5, title "Red Sky" give the pattern
					// (?i)(\Qred\E|\Qsky\E) and the text "#5 <b><u>Red</u></b> <b><u>Sky</u></b>".
					// $1 keeps the title's own casing, and this form has no " | " separator.
					String reg = "(?i)(" + alternatives + ")";
					String raw = "#" + story.getNumber() + " " + story.getTitle();
					String formatted = raw.replaceAll(reg, "<b><u>$1</u></b>");
					
					holder.title.setText(Html.fromHtml(formatted));
				}
			}
		}
		
		if(layoutRes == R.layout.list_item_comic) {
			if(holder.subtitle != null) {
				holder.subtitle.setText(String.format(context.getResources().getString(R.string.storyline_author), story.getAuthorName()));
			}
		}else if(layoutRes == R.layout.list_item_comic_small) {
			String createdDate = "";
			
			// Any failure parsing or formatting the creation date leaves the subtitle empty
			// instead of failing the whole row.
			try {
				createdDate = DisplayUtil.timeAgo(DisplayUtil.parseDate(story.getCreated()));
			}catch(Exception e) {
			}
			
			if(holder.subtitle != null) {
				holder.subtitle.setText(createdDate);
			}
			if(holder.subtitle2 != null) {
				holder.subtitle2.setText(story.getThumbCount()+"");
			}
			if(holder.subtitle3 != null) {
				holder.subtitle3.setText(story.getReadingTime() + "");
			}
			
			if(holder.statusText != null) {
				// The path is <external storage>/Pelrilio/<storyline>/#<number> <title>.ngs,
				// with . , : / \ replaced by spaces and the ends trimmed. For example, storyline
				// "A.B", number "3" and title "X: Y" give ".../Pelrilio/A B/#3 X  Y.ngs".
				String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/" + story.getStorylineTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + "/";
				String fileToDownload = story.getTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + ".ngs";
				String downloadedPath = dir + "#" + story.getNumber().trim() + " " + fileToDownload;
				
				// Checked each time the row is bound, so the label follows the file as it appears
				// or disappears.
				boolean isFileDownloaded = StoryFileUtil.fileExists(downloadedPath);
				
				if(hasBuyed == false && isFileDownloaded == false) {
					holder.statusText.setVisibility(View.GONE);
				}else {
					holder.statusText.setVisibility(View.VISIBLE);
					// Bought and downloaded gives "PURCHASED | DOWNLOADED", and either one alone
					// gives just that word.
					holder.statusText.setText(
						( (hasBuyed == true ? "PURCHASED" : "") + ( (hasBuyed == true && isFileDownloaded == true) ? " | " : "") + ((isFileDownloaded == true) ? "DOWNLOADED" : "") )
					);
				}
			}
		}else if(layoutRes == R.layout.list_comic_small_cover) {
			if(holder.subtitle != null) {
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(Html.fromHtml("| <b>#"+story.getNumber()+"</b>"));
			}
		}
		
		if(holder.cover != null) {
			ImageLoader imageLoader = ImageLoader.getInstance();
			// Cancelling any pending load and clearing the drawable stops a recycled row from
			// showing the previous story's cover. The small list layout gets no placeholder, so
			// its cover stays empty.
			imageLoader.cancelDisplayTask(holder.cover);
			holder.cover.setImageDrawable(null);
			
			if(layoutRes == R.layout.list_item_comic || layoutRes == R.layout.list_comic_small_cover) {
				// The placeholder colour cycles with position: 0 gives shape_color_1, 1 gives 4, 2
				// gives 3 and 3 gives 2. For example, position 6 (6 % 4 = 2) gets shape_color_3.
				int mod = (position % 4);
				switch(mod) {
					case 1:
						holder.cover.setImageResource(R.drawable.shape_color_4);
					break;
					case 2:
						holder.cover.setImageResource(R.drawable.shape_color_3);
					break;
					case 3:
						holder.cover.setImageResource(R.drawable.shape_color_2);
					break;
					default:
						holder.cover.setImageResource(R.drawable.shape_color_1);
					break;
				}
			}
		}
		
		// A price that is neither null nor "0" shows the badge even if it failed to parse, such as
		// "abc", because hasBuyed is then false.
		if(holder.premiumBadge != null) {
			if(story.getPrice() == null || story.getPrice().equals("0") || hasBuyed == true) { // free or already purchased: no premium badge
				holder.premiumBadge.setVisibility(View.GONE);
			}else {
				holder.premiumBadge.setVisibility(View.VISIBLE);
				// A visible badge hides the status line, overriding what the small-layout branch
				// set above.
				if(holder.statusText != null) {
					holder.statusText.setVisibility(View.GONE);
				}
			}
		}
		
		return rowView;
	}
}
