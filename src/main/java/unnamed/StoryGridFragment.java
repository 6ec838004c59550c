/*
 * Shows one section of stories from the story API as a paged grid, optionally filtered by a
 * keyword, and keeps the list when the fragment is recreated. loadStories is started once from
 * onResume; it shows restored or cached stories, then calls loadPage. loadPage's
 * PageResponseHandler appends results and updates currentPage and resultData, and
 * GridScrollListener asks for the next page when scrolling reaches the end. Listener and handler
 * classes in this package read and write the package-private fields directly, so those fields are
 * shared state. A failure panel with retry and close buttons reports request errors.
 */
package unnamed;

import com.loopj.android.http.RequestParams;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.activity.SearchableActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;
import com.pelrilio.view.FontAwesomeButton;

import org.json.JSONArray;
import org.json.JSONTokener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class StoryGridFragment extends Fragment {

    GridView gridView;
    ComicListAdapter adapter;
    RelativeLayout loaderWrapper;
    LinearLayout connectionFailurePanel;
    /**
     * currentPage is the last page that returned stories, 0 before any, so the next request is
     * always currentPage + 1. firstVisiblePosition is recorded by GridScrollListener when
     * scrolling stops. sectionNumber picks the filters in loadPage.
     */
    int firstVisiblePosition, currentPage = 0, sectionNumber;
    private int lastOrientation;
    /**
     * Handle of the most recent request, cancelled in onStop.
     */
    private RequestHandle pendingRequest;
    /**
     * isFailureShown lets showConnectionError show the panel only once and pauses scroll loading.
     * isRequesting blocks loadPage while a handler's request runs. isCachedViewed means the grid
     * holds cached items to drop when live data arrives.
     */
    boolean isFailureShown = false, isRequesting = false, isCachedViewed = false;
    Context context;
    private TextView notificationText;
    ImageView emptyIcon;
    TextView emptyText;
    private RelativeLayout rootView;
    private String chapterKeyword = "";
    /**
     * Every story object received across all pages, kept as JSON for onSaveInstanceState.
     */
    JSONArray resultData = null;
    /**
     * notifyFirst starts loading on the first onResume, and notifyFirstHandled keeps that to once
     * per instance; it is not restored, so a recreated fragment shows its restored data.
     * isLoadStarted limits loadStories to one run per instance.
     */
    private boolean notifyFirst = false, notifyFirstHandled = false, isLoadStarted = false;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the host handles the change without being recreated. Only an orientation
        // change rereads the column width for the new orientation and scrolls back to the recorded
        // position.
        if (lastOrientation != newConfig.orientation) {
            int columnWidth = getResources().getDimensionPixelOffset(
                R.dimen.comic_grid_item_width
            );
            gridView.setColumnWidth(columnWidth);
            gridView.setSelection(firstVisiblePosition);
            lastOrientation = newConfig.orientation;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is non-null here because onCreate follows onAttach.
        context = getActivity();
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt("section_number", 0);
            chapterKeyword = getArguments().getString("chapter_keyword", "");
            notifyFirst = getArguments().getBoolean("notify_first", false);
        }

        // Recorded so onConfigurationChanged can tell an orientation change from other changes.
        lastOrientation = context.getResources().getConfiguration().orientation;
        firstVisiblePosition = 0;
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {

        boolean failureShown = false;
        String savedData = "";
        // Saved state overrides the arguments read in onCreate.
        if (savedInstanceState != null) {
            sectionNumber = savedInstanceState.getInt("section_number", 0);
            chapterKeyword = savedInstanceState.getString("chapter_keyword", "");
            currentPage = savedInstanceState.getInt("current_page", 0);
            failureShown = savedInstanceState.getBoolean("is_network_failure_panel_showed", false);
            isCachedViewed = savedInstanceState.getBoolean("is_cached_viewed", false);
            savedData = savedInstanceState.getString("result_data", "");
            notifyFirst = savedInstanceState.getBoolean("notify_first", false);
        }

        rootView = (RelativeLayout)inflater.inflate(
                                             R.layout.fragment_comic_list, container, false
                                         );

        loaderWrapper = (RelativeLayout)rootView.findViewById(R.id.loader_wrapper);

        connectionFailurePanel = (LinearLayout)rootView.findViewById(
                                     R.id.connection_failure_notification
                                 );
        connectionFailurePanel.setVisibility(View.GONE);
        notificationText = (TextView)rootView.findViewById(R.id.notification_message);
        ((FontAwesomeButton)rootView.findViewById(R.id.button_retry)).setOnClickListener(
        new StoryGridRetryClickListener(StoryGridFragment.this)
        );
        ((FontAwesomeButton)rootView.findViewById(R.id.button_close)).setOnClickListener(
        new StoryGridCloseClickListener(StoryGridFragment.this)
        );

        gridView = (GridView)rootView.findViewById(R.id.home_grid);

        View emptyView = rootView.findViewById(R.id.comic_grid_empty);
        emptyIcon = (ImageView)emptyView.findViewById(R.id.empty_icon);
        emptyText = (TextView)emptyView.findViewById(R.id.empty_text);
        gridView.setEmptyView(emptyView);

        adapter = new ComicListAdapter(
            context.getApplicationContext(), R.layout.list_item_comic, false,
            "", chapterKeyword
        );

        gridView.setAdapter(adapter);

        // Image loads continue while scrolling and pause only during a fling.
        PauseOnScrollListener listener = new GridScrollListener(
                                         StoryGridFragment.this, ImageLoader.getInstance(),
                                         false, true
                                     );
        gridView.setOnScrollListener(listener);

        // set listener
        gridView.setOnItemClickListener(
            new StoryGridItemClickListener(StoryGridFragment.this)
        );

        // check for saved instance state
        if (savedInstanceState != null) {
            // The saved list must parse as a JSON array. Anything else, or no saved list, resets
            // resultData and currentPage so loading restarts at page 1. loadStories later appends
            // a restored array to the new adapter.
            if (!savedData.trim().isEmpty()) try {
                    resultData = (JSONArray)new JSONTokener(savedData).nextValue();
                    // A panel that was showing when state was saved is shown again.
                    if (failureShown) showConnectionError();
                } catch (Exception e) {
                    resultData = null;
                    currentPage = 0;
                }
            else {
                resultData = null;
                currentPage = 0;
            }
        }

        return rootView;
    }

    @Override public void onDetach() {
        super.onDetach();

        // clear animations
        try {
            // Each clear is wrapped because the views are still null if onCreateView never ran.
            loaderWrapper.clearAnimation();
        } catch (Exception e) {}
        try {
            connectionFailurePanel.clearAnimation();
        } catch (Exception e) {}

        // un-load all data
        resultData = null;

        // recycle view
        recycleView(gridView);
        // From here gridView is null, so code that uses it must run only while the fragment is
        // attached.
        gridView = null;

        // clear adapter
        try {
            adapter.clear();
        } catch (Exception x) {}
    }

    /**
     * Walks the view tree depth first, detaching background drawables and dropping ImageView
     * bitmaps so they can be collected. An AdapterView's children are recycled but not removed,
     * since AdapterView.removeAllViews throws UnsupportedOperationException. Other groups are
     * emptied after their children are handled.
     */
    private void recycleView(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if (v instanceof ImageView) {
            ((ImageView)v).setImageBitmap(null);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++) {
                recycleView(((ViewGroup)v).getChildAt(i));
            }
            if (! (v instanceof AdapterView)) {
                ((ViewGroup)v).removeAllViews();
            }
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        // Runs once per instance. A restored fragment refills its new adapter, from the saved data
        // without a request when there is some.
        if (notifyFirst && !notifyFirstHandled) {
            notifyFirstHandled = true;
            loadStories();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is stored as JSON text. It is absent when nothing has loaded, which
        // onCreateView reads as no data.
        if (resultData != null) {
            outState.putString("result_data", resultData.toString());
        }
        outState.putBoolean("is_cached_viewed", isCachedViewed);
        outState.putInt("current_page", currentPage);
        outState.putString("chapter_keyword", chapterKeyword);
        outState.putBoolean("is_network_failure_panel_showed", isFailureShown);
        outState.putInt("section_number", sectionNumber);
        outState.putBoolean("notify_first", notifyFirst);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {

        // cancel pending request
        if (pendingRequest != null) {
            // The request in flight is cancelled and forgotten when the fragment stops.
            pendingRequest.cancelRequests(getActivity(), true);
            pendingRequest = null;
        }

        // cancel image loading!
        ImageLoader.getInstance().stop();

        // do original task
        super.onStop();

        // clear animations
        if (connectionFailurePanel != null) {
            connectionFailurePanel.clearAnimation();
        }

        super.onStop();
    }

    void appendStories(JSONArray data) {
        // Each element is parsed into a Story and added. One that fails is printed and skipped, so
        // the rest still appear. The adapter is notified once after the loop. Null or empty data,
        // or a missing adapter, changes nothing.
        if (adapter != null && data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                try {
                    Story s = new Story();
                    s.parseJson(data.getJSONObject(i));
                    adapter.add(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void showConnectionError() {
        // Repeated calls, such as a failure followed by a parse error, show the panel once until
        // PageResponseHandler.onStart clears the flag. FailureAnimationListener makes the panel
        // visible as the slide-in starts; without the animation it is shown directly.
        if (!isFailureShown && connectionFailurePanel != null) {
            isFailureShown = true;
            try {
                notificationText.setText("Internet connection error!");
                Animation slideIn = AnimationUtils.loadAnimation(
                                      context, R.anim.slide_in_top
                                  );
                connectionFailurePanel.setAnimation(slideIn);
                slideIn.setAnimationListener(new FailureAnimationListener(StoryGridFragment.this));
                connectionFailurePanel.startAnimation(slideIn);
            } catch (Exception x) {
                connectionFailurePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void loadStories() {
        if (!isLoadStarted) {
            isLoadStarted = true;
            // Restored stories are shown without a request, and paging resumes from the restored
            // currentPage as the user scrolls.
            if (resultData != null) {
                appendStories(resultData);
            } else {
                // Outside search, this section's cached first page is shown at once and flagged,
                // so PageResponseHandler clears it when the live page 1 arrives. A cache that
                // doesn't parse as an array is ignored.
                if (! (getActivity() instanceof SearchableActivity)) {
                    isCachedViewed = false;
                    String cachedData = null;
                    if (Ngomik.contentDb != null) {
                        cachedData = Ngomik.contentDb.getCachedJson(
                                  "https://api.ngomik.com/v1/story/" + sectionNumber
                              );
                    }
                    if (cachedData != null && !cachedData.trim().isEmpty()) {
                        try {
                            JSONArray cachedStories = (JSONArray)new JSONTokener(cachedData).nextValue();
                            isCachedViewed = true;
                            appendStories(cachedStories);
                        } catch (Exception x) {}
                    }
                }
                // For a fresh fragment currentPage is 0, so page 1 is requested.
                loadPage(currentPage + 1);
            }
        }
    }

    public final void loadPage(int page) {
        // Skipped while a request is in flight, so scroll and retry triggers don't stack requests.
        if (!isRequesting) {
            // prepare request params
            RequestParams params = new RequestParams();
            String sw = DisplayUtil.getScreenWidth(getActivity()) + "";
            String sh = DisplayUtil.getScreenHeight(getActivity()) + "";
            // Thumbnails are requested at 1.25 times the grid cell size, truncated to whole
            // pixels; a 120 px cell width asks for 150. Covers are requested at the full screen
            // size.
            String tw = ((int) (getResources().getDimension(R.dimen.comic_grid_item_width) * 1.25f)) + "";
            String th = ((int) (getResources().getDimension(R.dimen.comic_cover_height) * 1.25f)) + "";
            params.put("cover_width", sw);
            params.put("cover_height", sh);
            params.put("thumbnail_width", tw);
            params.put("thumbnail_height", th);
            params.put("page", String.valueOf(page));
            params.put("limit", String.valueOf(getResources().getInteger(R.integer.comic_limit)));
            params.put("series_info", "1");
            // Ngomik.currentUser must be set before any page loads, since it is dereferenced here.
            params.put("google_token", Ngomik.currentUser.getEmailHash());
            // The section number selects the filter set. Sections without a case, including 7,
            // send only price=all. Sections 2, 6 and 8 differ only in their order value.
            switch (sectionNumber) {
            case 2: // latest
                params.put("order", "newest");
                params.put("price", "all");
                params.put("type", "all");
                break;
            case 3: // popular
                params.put("order", "popular");
                params.put("price", "all");
                break;
            case 4: // premium
                params.put("price", "premium");
                params.put("type", "all");
                break;
            case 5: // featured
                params.put("type", "featured");
                params.put("price", "all");
                break;
            case 6: // hot
                params.put("order", "hot");
                params.put("price", "all");
                params.put("type", "all");
                break;
            case 8: // last read
                params.put("order", "last-read");
                params.put("price", "all");
                params.put("type", "all");
                break;
            default:
                params.put("price", "all");
                break;
            }
            // An empty keyword sends no keyword parameter. Section 7 goes to the
            // subscribed-stories endpoint, every other section to the general story list. Each
            // request gets its own handler bound to its page number.
            if (!chapterKeyword.isEmpty()) {
                params.put("keyword", chapterKeyword);
            }

            // execute the request
            pendingRequest = RequestFactory.createGetRequest(
                                 sectionNumber == 7 ?
                                 "https://api.panelia.example/v1/users/collections/subscribed/stories" :
                                 "https://api.panelia.example/v1/story",
                                 params,
                                 new PageResponseHandler(StoryGridFragment.this, page)
                             );
        }
    }
 }
