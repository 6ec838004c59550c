/*
 * Shows the stories of one storyline and lets the user sort them, retry after errors and jump to
 * another story. On view creation it reuses JSON from saved instance state or from the host
 * activity, and fetches from the API only when neither has any. StoryResponseHandler stores the
 * reply in chapterListData and calls renderStories. The listeners in this package read and write
 * its package-private fields, so those fields are shared state. The request handle is cancelled in
 * onStop.
 */
package unnamed;

import com.loopj.android.http.RequestParams;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.model.Story;
import com.pelrilio.view.FontAwesomeButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Fragment to hold list of comic series detail
 */
public class StoryListFragment extends Fragment {

    private View rootView;
    private ListView listView;
    private TextView headerText;
    Context context;
    LinearLayout connectionFailureLayout;
    private TextView notificationMessage;
    private TextView sortButton;

    /**
     * Set true by StoryResponseHandler.onStart and false on finish or failure; loadStories skips a
     * new request while it is true.
     */
    boolean loading;

    ComicListAdapter adapter;
    Story story;
    private RequestHandle requestHandle;
    /**
     * Raw JSON text of the last successful story-list reply. It is saved across recreation and
     * parsed again when sorting.
     */
    String chapterListData;
    /**
     * Order last rendered: true means JSON order, false means reversed JSON order.
     */
    boolean reverseSort = false;

    /**
     * The host activity, set in onAttach and cleared in onDetach, so it can be null.
     */
    SeriesCallbacks callbacks;

    public StoryListFragment() {
        loading = false;
        reverseSort = false;
        chapterListData = "";
    }

    /**
     * Renders the stories from the given JSON
     *
     * @param json
     */
    final void renderStories(JSONObject json, boolean reverseSort) {
        // Rebuilds the adapter from the "stories" array. A null JSON, a missing or empty array, or
        // an error before the rows are added leaves the current list and sort flag untouched.
        if (json != null) {
            try {
                JSONArray items = json.getJSONArray("stories");
                if (items != null && items.length() > 0) {
                    // The flag is stored only when there is something to show, so a sort toggle on
                    // empty data has no lasting effect.
                    this.reverseSort = reverseSort;
                    int len = items.length();
                    // Clearing before adding means a re-render, such as a sort toggle, does not
                    // duplicate rows.
                    adapter.clear();
                    adapter.notifyDataSetChanged();

                    // The header shows the count; for example, 12 stories gives "12 Stories | "
                    // followed by the storyline title.
                    if (headerText != null && story != null)
                        headerText.setText(Html.fromHtml("<b>" + len + " Stories</b> | " +
                                story.getStorylineTitle()));

                    if (reverseSort) {
                        for (int i = 0; i < len; i++) {
                            try {
                                JSONObject item = items.getJSONObject(i);
                                Story comic = new Story(item);
                                // Each parsed story takes the fragment story's author name. A
                                // story that fails to parse is logged and skipped, so the list can
                                // be shorter than len.
                                comic.setAuthorName(story.getAuthorName());
                                adapter.add(comic);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // In JSON order story number n sits at index n - 1.
                        listView.setSelection(Integer.valueOf(story.getNumber()) - 1);
                    } else {
                        // The default order walks the array backwards, so the last JSON entry is
                        // shown first.
                        for (int i = (len - 1); i >= 0; i--) {
                            try {
                                JSONObject item = items.getJSONObject(i);
                                Story comic = new Story(item);
                                comic.setAuthorName(story.getAuthorName());
                                adapter.add(comic);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // With 12 rows and current story number 3, position 12 - 3 = 9 is
                        // selected; JSON index 2 (story 3) is the tenth row added, at position 9.
                        // Integer.valueOf throws on a non-numeric number, and the outer catch
                        // absorbs it after the rows are added.
                        listView.setSelection(adapter.getCount() -
                                Integer.valueOf(story.getNumber()));
                    }
                }
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    /**
     * Called to load the stories of the storyline and render them
     */
    final void loadStories() {
        // Does nothing while a request is in flight, so repeated calls do not stack requests.
        if (!loading) {
            RequestParams params = new RequestParams();

            // The storyline id of the fragment's story goes into the URL path, so story must
            // already be set.
            final String url = "https://api.comicreader.example/v1/storyline/{id}".replace("{id}", story.getStorylineId());
            // Kept for onStop, which cancels it and then clears it.
            requestHandle = RequestFactory.createGetRequest(url, params,
                    new StoryResponseHandler(this));
        }
    }

    /**
     * Called to show connection error
     */
    public final void showConnectionError() {
        if (connectionFailureLayout != null) {
            if (notificationMessage != null)
                notificationMessage.setText("Internet connection error!");
            try {
                Animation animSlideIn = AnimationUtils.loadAnimation(context,
                        R.anim.slide_in_top);
                connectionFailureLayout.setAnimation(animSlideIn);
                // ConnectionAnimationListener makes the banner visible when the slide-in starts,
                // since onCreateView left it GONE.
                animSlideIn.setAnimationListener(new ConnectionAnimationListener(this));
                connectionFailureLayout.startAnimation(animSlideIn);
            } catch (Exception e) {
                // If the animation cannot be loaded or started, the banner is shown without it.
                connectionFailureLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails at attach time with a ClassCastException when the host activity does not
            // implement SeriesCallbacks.
            callbacks = (SeriesCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ReadChapterCommandListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // The class loader must be set before getParcelable so the Bundle can rebuild the
            // Story.
            arguments.setClassLoader(Story.class.getClassLoader());
            // Callers must supply a "comic_detail" story, because onCreateView and loadStories
            // dereference it.
            story = arguments.getParcelable("comic_detail");
        }
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_comic_series, container, false);
        headerText = (TextView) rootView.findViewById(R.id.comic_series_header);
        if (story != null)
            headerText.setText(Html.fromHtml("<b>Stories</b> | " + story.getStorylineTitle()));

        connectionFailureLayout = (LinearLayout) rootView.findViewById(R.id.connection_failure_notification);
        connectionFailureLayout.setVisibility(View.GONE);
        notificationMessage = (TextView) rootView.findViewById(R.id.notification_message);
        FontAwesomeButton retryButton = (FontAwesomeButton) rootView.findViewById(R.id.button_retry);
        retryButton.setOnClickListener(new RetryClickListener(this));
        FontAwesomeButton buttonClose = (FontAwesomeButton) rootView.findViewById(R.id.button_close);
        buttonClose.setOnClickListener(new StoryListCloseClickListener(this));

        View emptyView = rootView.findViewById(R.id.empty_list_view);
        listView = (ListView) rootView.findViewById(R.id.comic_series_list);
        listView.setEmptyView(emptyView);
        adapter = new ComicListAdapter(context, R.layout.list_item_comic_small, false, story.getId(), "");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StoryItemClickListener(this));
        StoryScrollListener scrollListener = new StoryScrollListener(this,
                ImageLoader.getInstance(), false, true);
        listView.setOnScrollListener(scrollListener);
        if (adapter.getCount() > 0)
            listView.setSelection(adapter.getCount() -
                    Integer.valueOf(story.getNumber()));

        sortButton = (TextView) rootView.findViewById(R.id.sort_button);
        sortButton.setOnClickListener(new StoryListSortClickListener(this));

        // Data comes first from saved instance state, then from the host activity's copy, and
        // otherwise from the network load below.
        if (savedInstanceState != null) {
            chapterListData = savedInstanceState.getString("series_chapter_list_data", "");
            reverseSort = savedInstanceState.getBoolean("is_reverse_sort", false);
        } else if (callbacks != null) {
            // Check if we have the saved data in the activity
            chapterListData = callbacks.getChapterListData();
        }
        // Blank or missing data triggers a fetch. Otherwise the saved JSON is parsed and rendered
        // without a network call, in the saved sort order.
        if (chapterListData == null || chapterListData.trim().isEmpty()) {
            // Load stories
            loadStories();
        } else {
            try {
                // Render stories
                JSONTokener tokener = new JSONTokener(chapterListData);
                // nextValue gives a JSONObject only for text starting with '{'. Anything else
                // makes the cast throw, which is logged, and the list stays empty.
                JSONObject list = (JSONObject) tokener.nextValue();
                renderStories(list, reverseSort);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // Cleared so that listeners such as StoryScrollListener, which null-check it, stop calling
        // into a detached activity.
        callbacks =  null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save a copy of chapter list data for easy re-loading
        outState.putString("series_chapter_list_data", chapterListData == null ? "" : chapterListData);
        // Saving both the JSON and the order lets onCreateView redraw the same list after
        // recreation without a request.
        outState.putBoolean("is_reverse_sort", reverseSort);
    }

    @Override
    public void onStop() {
        // Cancels the pending story request, letting running work be interrupted (the true
        // argument). Dropping the handle makes a second onStop do nothing here.
        if (requestHandle !=  null) {
            requestHandle.cancelRequests(getActivity(), true);
            requestHandle = null;
        }
        if (connectionFailureLayout != null)
            connectionFailureLayout.clearAnimation();
        super.onStop();
    }
}
