/*
 * Shows the detail page for one Story and offers share, download and read actions for it. The
 * story comes from saved state or the fragment arguments, and fills the title, author, storyline,
 * thumb count and an HTML synopsis. The hosting activity must implement SeriesCallbacks. onAttach
 * stores the activity as listener and onDetach clears it. The click listeners in this package
 * reach the host through that package-private field. Both saved state and arguments use the
 * "comic_data" key, so onSaveInstanceState keeps the same story when the fragment is recreated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.model.Story;

public class ComicDetailFragment extends Fragment
{
    /**
     * Package-private so ContentClickListener and ReadChapterClickListener can call the host; it
     * is null between onDetach and the next onAttach.
     */
    SeriesCallbacks listener;
    private Story comic;
    private ShareActionProvider shareProvider;
    private Context context;
    /**
     * Status bar height plus action bar height in pixels, computed in onCreateView and used as the
     * top margin in landscape.
     */
    private int topOffset = 0;
    private boolean landscape = false;
    private View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the share item does not appear.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        try
        {
            // A host that does not implement SeriesCallbacks fails here at attach time, with an
            // exception that names the activity.
            listener = (SeriesCallbacks) activity;
        }
        catch (ClassCastException ex)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement ReadChapterCommandListener");
        }

        // Rebuilds the options menu so the share item is created with this fragment's story.
        activity.invalidateOptionsMenu();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.context = this.getActivity();

        // Saved state wins over arguments, so a recreated fragment keeps the story it last held;
        // with neither, comic stays null and the views keep their layout defaults.
        if (savedInstanceState != null)
        {
            this.comic = savedInstanceState.getParcelable("comic_data");
        }
        else if (this.getArguments() != null)
        {
            this.comic = this.getArguments().getParcelable("comic_data");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.read_comic_page, menu);
        shareProvider = (ShareActionProvider) menu.findItem(R.id.menu_item_share).getActionProvider();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Storyline "Hero", number 5 and permalink P give: Go to "Hero" comics  on chapter #5 ( P
        // ). Don't miss it! Without a chapter there is nothing to share yet.
        if (this.comic != null)
        {
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "Read interesting comic at comicsite.example! Go to \"" + this.comic.getStorylineTitle()
                    + "\" comics "
                    + " on chapter #" + this.comic.getNumber() + " ( " + this.comic.getPermalink()
                    + " ). Don't miss it!");
            // The share intent is only set when a story exists; without one the share provider has
            // no intent.
            shareProvider.setShareIntent(shareIntent);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = inflater.inflate(R.layout.fragment_comic_detail, container, false);
        View contentPanel = this.rootView.findViewById(R.id.content_wrapper);
        contentPanel.setOnClickListener(new ContentClickListener(this));
        View image = this.rootView.findViewById(R.id.comic_cover);
        TextView title = (TextView) this.rootView.findViewById(R.id.comic_title);
        TextView author = (TextView) this.rootView.findViewById(R.id.comic_author);
        TextView synopsis = (TextView) this.rootView.findViewById(R.id.comic_synopsis);
        TextView seriesName = (TextView) this.rootView.findViewById(R.id.comic_series_title);
        TextView thumbCount = (TextView) this.rootView.findViewById(R.id.comic_total_thumb);
        Button download = (Button) this.rootView.findViewById(R.id.comic_download_button);
        download.setOnClickListener(new DownloadClickListener(this));
        Button read = (Button) this.rootView.findViewById(R.id.read_chapter_button);
        read.setOnClickListener(new ReadChapterClickListener(this));

        // The download button is hidden when the host reports loaded, or when it reports loading
        // while not in reverse sort; in every other case it stays visible.
        if (this.listener.isLoaded() || (this.listener.isLoading() && !this.listener.isReverseSort()))
        {
            download.setVisibility(View.GONE);
        }

        if (this.comic != null)
        {
            thumbCount.setText(String.valueOf(this.comic.getThumbCount()));
            title.setText(this.comic.getTitle());
            author.setText(this.comic.getAuthorName());
            String storylineTitle = this.comic.getStorylineTitle();
            // A blank or whitespace-only storyline title, such as "  ", is shown as "-".
            seriesName.setText(storylineTitle.trim().isEmpty() ? "-" : this.comic.getStorylineTitle());
            try
            {
                // The content is parsed as HTML; any exception is printed and leaves the synopsis
                // at its layout default.
                synopsis.setText(Html.fromHtml(this.comic.getContent()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            // An id of 0 means the platform has no such dimen, so statusBarHeight stays 0; for
            // example, a 24 px status bar and a 56 px action bar give a topOffset of 80.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;

            if (resourceId > 0)
            {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // If the activity has no action bar, or anything else in this block throws, the
            // exception is printed and no margin is applied.
            this.topOffset = statusBarHeight + ((Activity) this.context).getActionBar().getHeight();
            this.landscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

            // In landscape the content is pushed below the status bar and action bar
            if (this.landscape)
            {
                // The cast requires content_wrapper to sit inside a LinearLayout; a
                // ClassCastException is caught below.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentPanel.getLayoutParams();
                layoutParams.setMargins(0, this.topOffset, 0, 0);
                contentPanel.setLayoutParams(layoutParams);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return this.rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putParcelable("comic_data", this.comic);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
