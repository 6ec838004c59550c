/*
 * Fragment that displays a storyline's synopsis and its chapters. The storyline comes from the
 * arguments, or from saved state after recreation. If it already carries stories they fill the
 * adapter directly; otherwise loadChapters requests them and StoryListFetchHandler fills the
 * adapter. The package-visible fields are shared with that handler and with the click and
 * animation listeners, which read the views and adapter and write sortAscending, resultData and
 * cachedStories. onStop cancels the request and stops running animations.
 */
package unnamed;

import com.loopj.android.http.RequestParams;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;
import com.pelrilio.model.Storyline;
import com.pelrilio.view.FontAwesomeButton;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Shows the synopsis and the chapter list of a storyline.
 */
public class StorylineChapterFragment extends Fragment {
    private ListView chapterList;
    private View rootView;
    /**
     * Created in onCreateView only when a storyline is present.
     */
    ComicListAdapter adapter;
    Storyline storyline = null;
    /**
     * True after a sort click switches to ascending; StoryListFetchHandler resets it on each
     * successful load, and it survives recreation under current_sort.
     */
    boolean sortAscending = false;
    /**
     * Keeps the connection notice to one showing per request. loadChapters resets it.
     */
    private boolean connectionErrorShown = false;
    /**
     * Last raw "stories" response text, written by the handler and restored from result_data.
     */
    String resultData = null;
    /**
     * Every stories array received during this fragment instance, accumulated by the handler;
     * saved in preference to resultData.
     */
    JSONArray cachedStories = null;

    /**
     * Kept so onStop can cancel the request in flight; null until loadChapters runs.
     */
    private RequestHandle storylineRequest;
    RelativeLayout loadingWrapper;
    LinearLayout connectionFailureView;
    TextView chapterHeader;
    private TextView notificationMessage;
    Context context;

    /**
     * Shows the connection error notice at most once per request. If the animation fails, the
     * view is shown without it.
     */
    public final void showConnectionError() {
        // The null check covers calls that arrive before onCreateView has found the view.
        if (!connectionErrorShown && connectionFailureView != null) {
            connectionErrorShown = true;
            try {
                // The message is set before the animation, so it is in place when the listener
                // makes the view visible.
                notificationMessage.setText("Internet connection error!");
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
                connectionFailureView.setAnimation(animation);
                animation.setAnimationListener(new ConnectionErrorShowListener(this));
                connectionFailureView.startAnimation(animation);
            } catch (Exception e) {
                // Fallback shows the view at once; the flag stays set, so later failures for this
                // request show nothing more.
                connectionFailureView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void loadChapters() {
        // Reset first so a failure on this new request can show the notice again.
        connectionErrorShown = false;
        RequestParams parameters = new RequestParams();
        String id = storyline.getId();

        // Cover sizes come from resources, and the same width and height are sent for both the
        // storyline cover and the chapter covers.
        String coverHeight = getString(R.string.comic_cover_height);
        String coverWidth = getString(R.string.comic_cover_width);
        parameters.put("cover_width", coverWidth);
        parameters.put("cover_height", coverHeight);
        parameters.put("chapter_cover_width", coverWidth);
        parameters.put("chapter_cover_height", coverHeight);

        // Ngomik.currentUser must be set before loading, since its hash is read directly.
        String token = Ngomik.currentUser.getEmailHash();
        parameters.put("google_token", token);

        // The {id} placeholder in the URL template is replaced with the storyline id.
        String url = "https://api.comics.example/v1/storyline/{id}";
        url = url.replace("{id}", id);

        // The handle is stored for cancellation, and the new StoryListFetchHandler receives the
        // response callbacks.
        storylineRequest = RequestFactory.createGetRequest(
                url, parameters, new StoryListFetchHandler(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments carry the storyline under series_data; saved state may override it in
            // onCreateView.
            storyline = getArguments().getParcelable("series_data");
        }
        // The activity context is captured here and used by the listeners to load animations.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(
                R.layout.fragment_series_chapter_list, container, false);
        chapterList = (ListView) rootView.findViewById(R.id.series_chapter_list);
        loadingWrapper = (RelativeLayout)
                rootView.findViewById(R.id.loading_progress_wrapper);
        connectionFailureView = (LinearLayout)
                rootView.findViewById(R.id.connection_failure_notification);
        // The failure notice starts hidden and is shown only through showConnectionError.
        connectionFailureView.setVisibility(View.GONE);

        notificationMessage = (TextView) rootView.findViewById(R.id.notification_message);

        FontAwesomeButton retryButton = (FontAwesomeButton)
                rootView.findViewById(R.id.button_retry);
        retryButton.setOnClickListener(new RetryClickListener(this));

        FontAwesomeButton closeButton = (FontAwesomeButton)
                rootView.findViewById(R.id.button_close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // Saved state overrides the arguments, restoring the storyline with whatever stories it
        // held, the sort flag and the raw response text.
        if (savedInstanceState != null) {
            storyline = savedInstanceState.getParcelable("series_data");
            sortAscending = savedInstanceState.getBoolean("current_sort", false);
            resultData = savedInstanceState.getString("result_data");
        }

        // Without a storyline the header, adapter and click listeners are never set up.
        if (storyline != null) {
            LinearLayout headerLayout = (LinearLayout)
                    LinearLayout.inflate(getActivity(), R.layout.header_series_chapter_list, null);
            TextView synopsis = (TextView) headerLayout.findViewById(R.id.series_synopsis);
            synopsis.setText(storyline.getDescription());

            chapterHeader = (TextView) headerLayout.findViewById(R.id.series_chapter_header);

            Button sortButton = (Button) headerLayout.findViewById(R.id.sort_button);
            sortButton.setOnClickListener(new SortClickListener(this));

            // The header is added before setAdapter and marked not selectable;
            // ChapterClickListener subtracts one to account for its position.
            chapterList.addHeaderView(headerLayout, null, false);
            chapterList.setEmptyView(rootView.findViewById(R.id.series_list_empty));
            adapter = new ComicListAdapter(context,
                    R.layout.list_item_comic_small, false, "", "");
            chapterList.setAdapter(adapter);
            chapterList.setOnItemClickListener(new ChapterClickListener(this));

            try {
                // Stories already on the storyline, such as after recreation, are shown in stored
                // order without a request; only an empty list triggers loadChapters.
                if (!storyline.getStories().isEmpty()) {
                    ArrayList<Story> stories = storyline.getStories();
                    for (int i = 0; i < stories.size(); i++) {
                        try {
                            Story story = stories.get(i);
                            adapter.add(story);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    loadChapters();
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The accumulated cache is preferred over the last single response, and blank or missing
        // text is not saved.
        if (cachedStories != null) {
            outState.putString("result_data", cachedStories.toString());
        } else if (resultData != null && !resultData.trim().isEmpty()) {
            outState.putString("result_data", resultData);
        }
        outState.putParcelable("series_data", storyline);
        outState.putBoolean("current_sort", sortAscending);
    }

    @Override
    public void onStop() {
        try {
            // Each cleanup step has its own try, so one failure, such as a null handle when
            // nothing was requested, does not skip the rest.
            storylineRequest.cancelRequests(getActivity(), true);
        } catch (Exception e) {
        }

        try {
            // Clearing the animations stops any running slide before the fragment stops.
            loadingWrapper.clearAnimation();
        } catch (Exception e) {}

        try {
            connectionFailureView.clearAnimation();
        } catch (Exception e) {}

        super.onStop();
    }
}
