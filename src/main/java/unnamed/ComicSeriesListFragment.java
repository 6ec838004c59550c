/*
 * Shows a paged grid of comic storylines from the user's collection, where the collection mode
 * argument chooses between the purchased and the subscribed list. onResume fills the adapter from
 * the pages already kept in memory, or else from the content cache, and then requests the next
 * page. ComicSeriesResponseHandler appends each page to cachedData and to the grid, and
 * ComicSeriesScrollListener asks for more when an idle grid is scrolled to its end. Fields are
 * package-visible because the handler and the listeners read and write them directly: loading and
 * failurePanelShown gate new requests, and currentPage tracks the last page received. Saved state
 * carries the pages, the page number and the failure flag across recreation.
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
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Storyline;
import com.pelrilio.view.FontAwesomeButton;

import org.json.JSONArray;
import org.json.JSONTokener;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ComicSeriesListFragment extends Fragment
{

    /**
     * Set in onCreate from the host activity; animations, the adapter and the item click listener
     * all use it.
     */
    Context context;
    private RelativeLayout rootView;
    GridView gridView;
    SeriesListAdapter adapter;
    /**
     * Last page number received; the next request asks for currentPage + 1, so 0 means no page has
     * been loaded yet.
     */
    int currentPage;
    /**
     * First visible grid position, recorded by the scroll listener when scrolling stops and
     * restored on an orientation change.
     */
    int firstVisibleItem;
    RelativeLayout loaderWrapper;
    /**
     * True while the adapter holds items read from the content cache rather than from the server;
     * the first successful response clears those items and resets this flag.
     */
    boolean cachedViewed;
    LinearLayout failurePanel;
    private TextView failureMessage;
    private RequestHandle pendingRequest;
    /**
     * Keeps showConnectionError from showing the panel twice and keeps the scroll listener from
     * loading more while the panel is up; the handler's onStart resets it.
     */
    boolean failurePanelShown;
    /**
     * Set by the response handler while a request runs; loadPage does nothing while it is true.
     */
    boolean loading;
    String collectionMode;
    ImageView emptyIcon;
    TextView emptyText;
    private int orientation;
    /**
     * Holds every page received so far, in order; it is saved into the instance state and replayed
     * by onResume in place of a new request.
     */
    JSONArray cachedData;

    public ComicSeriesListFragment()
    {
        cachedViewed = false;
        currentPage = 0;
        loading = false;
        collectionMode = "";
        failurePanelShown = false;
        cachedData = null;
    }

    /**
     * onCreate reads the collection mode key back, and onAttach reads the section number key.
     */
    public static ComicSeriesListFragment newInstance(String collectionMode, int sectionNumber)
    {
        ComicSeriesListFragment fragment = new ComicSeriesListFragment();
        Bundle args = new Bundle();
        args.putString("series_collection_mode", collectionMode);
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Recursively unbinds background callbacks, clears image bitmaps and removes child views to free memory
     * once the fragment is detached.
     */
    private void clearViewTree(View view)
    {
        // Detaching the background callback lets the drawable drop its reference to the view.
        if (view.getBackground() != null)
            view.getBackground().setCallback(null);
        if (view instanceof ImageView)
            ((ImageView)view).setImageBitmap(null);
        else if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
                clearViewTree(((ViewGroup)view).getChildAt(i));
            // AdapterView throws on removeAllViews, so its children are only cleared, not removed.
            if (!(view instanceof AdapterView))
                ((ViewGroup)view).removeAllViews();
        }
    }

    /**
     * Append data to the list view.
     */
    private void appendStorylines(JSONArray jsonArray)
    {
        if (adapter != null && jsonArray != null && jsonArray.length() > 0)
        {
            // Each item is parsed on its own, so one bad entry is logged and skipped while the
            // rest are still added.
            for (int k = 0; k < jsonArray.length(); k++)
                try
                {
                    Storyline storyline = new Storyline();
                    storyline.parseJson(jsonArray.getJSONObject(k));
                    adapter.add(storyline);
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
            // A single notify after the loop redraws the grid once for the whole page.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives the response handler access to the private appendStorylines.
     */
    static void appendResults(ComicSeriesListFragment fragment, JSONArray jsonArray)
    {
        fragment.appendStorylines(jsonArray);
    }

    /**
     * Shows the connection failure panel with a slide-in animation.
     */
    public final void showConnectionError()
    {
        // The flag is set before animating, so repeated failure callbacks for one request show the
        // panel only once.
        if (!failurePanelShown && failurePanel != null)
        {
            failurePanelShown = true;
            try
            {
                failureMessage.setText("Internet connection error!");
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
                failurePanel.setAnimation(animation);
                animation.setAnimationListener(new ShowFailurePanelAnimationListener(this));
                failurePanel.startAnimation(animation);
            }
            catch (Exception e)
            {
                // Any failure on the animation path, such as a missing message view, falls back to
                // showing the panel without animation.
                failurePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Load data from server
     */
    public final void loadPage(int page)
    {
        // Only one request runs at a time; a call made while loading is dropped, not queued.
        if (!loading)
        {
            RequestParams params = new RequestParams();
            String coverWidth = "" + DisplayUtil.getScreenWidth(getActivity());
            String coverHeight = "" + DisplayUtil.getScreenHeight(getActivity());
            // Thumbnails are requested at 1.25 times their on-screen size, truncated to an int: a
            // grid item width of 160 px gives 200.
            String thumbnailWidth = "" + (int)(getResources().getDimension(R.dimen.comic_grid_item_width) * 1.25F);
            String thumbnailHeight = "" + (int)(getResources().getDimension(R.dimen.comic_cover_height) * 1.25F);
            params.put("cover_width", coverWidth);
            params.put("cover_height", coverHeight);
            params.put("thumbnail_width", thumbnailWidth);
            params.put("thumbnail_height", thumbnailHeight);
            params.put("page", String.valueOf(page));
            params.put("limit", String.valueOf(getResources().getInteger(R.integer.comic_limit)));
            // Ngomik.currentUser must already be set, because its email hash is sent as the token.
            params.put("google_token", Ngomik.currentUser.getEmailHash());
            // onResume and ComicSeriesResponseHandler use the same mode test to pick the cache
            // key, so all three must stay in step.
            String url = "purchased_mode".equals(collectionMode) ? "https://api.comics.example/v1/users/collections/purchasedstory" : "https://api.comics.example/v1/users/collections/subscribedstoryline";
            // The handle is kept so that onStop can cancel the request.
            pendingRequest = RequestFactory.createGetRequest(url, params, new ComicSeriesResponseHandler(this, page));
        }
    }

    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Tells the host which section this fragment belongs to; a host that is not HomeActivity,
        // or missing arguments, is logged and otherwise ignored.
        try
        {
            ((HomeActivity)activity).selectSection(getArguments().getInt("section_number"));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Runs only on a real orientation switch: the column width resource is read again, since
        // it may differ per orientation, and the grid scrolls back to the position the scroll
        // listener last stored.
        if (orientation != newConfig.orientation)
        {
            int columnWidth = getResources().getDimensionPixelOffset(R.dimen.comic_grid_item_width);
            gridView.setColumnWidth(columnWidth);
            gridView.setSelection(firstVisibleItem);
            orientation = newConfig.orientation;
        }
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments the mode stays empty, which selects the subscribed list.
        if (getArguments() != null)
            collectionMode = getArguments().getString("series_collection_mode", "");
        context = getActivity();
        firstVisibleItem = 0;
        // Baseline that onConfigurationChanged uses to detect an orientation switch.
        orientation = context.getResources().getConfiguration().orientation;
    }

    /**
     * Initialize the fragment, such as binding listeners and creating list adapter.
     */
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        String savedData;
        boolean showFailure;
        // A restored collection mode replaces the one read from the arguments in onCreate.
        if (savedInstanceState != null)
        {
            collectionMode = savedInstanceState.getString("series_collection_mode", "");
            currentPage = savedInstanceState.getInt("current_page", 0);
            showFailure = savedInstanceState.getBoolean("is_network_failure_panel_showed", false);
            cachedViewed = savedInstanceState.getBoolean("is_cached_viewed", false);
            savedData = savedInstanceState.getString("result_data", "");
        }
        else
        {
            showFailure = false;
            savedData = "";
        }
        rootView = (RelativeLayout)inflater.inflate(R.layout.fragment_comic_series_list, container, false);
        loaderWrapper = (RelativeLayout)rootView.findViewById(R.id.loader_wrapper);
        failurePanel = (LinearLayout)rootView.findViewById(R.id.connection_failure_notification);
        // The failure panel starts hidden until showConnectionError reveals it.
        failurePanel.setVisibility(View.GONE);
        failureMessage = (TextView)rootView.findViewById(R.id.notification_message);
        ((FontAwesomeButton)rootView.findViewById(R.id.button_retry)).setOnClickListener(new SeriesListRetryClickListener(this));
        ((FontAwesomeButton)rootView.findViewById(R.id.button_close)).setOnClickListener(new SeriesListCloseClickListener(this));
        gridView = (GridView)rootView.findViewById(R.id.comic_series_grid);
        View emptyView = rootView.findViewById(R.id.series_grid_empty);
        emptyIcon = (ImageView)emptyView.findViewById(R.id.empty_icon);
        emptyText = (TextView)emptyView.findViewById(R.id.empty_text);
        // The empty view appears whenever the adapter has no items; the response handler swaps its
        // icon and text between the loading state and the empty state.
        gridView.setEmptyView(emptyView);
        adapter = new SeriesListAdapter(context.getApplicationContext(), R.layout.list_item_comic_series, "", false, 0);
        gridView.setAdapter(adapter);
        ComicSeriesScrollListener scrollListener = new ComicSeriesScrollListener(this, ImageLoader.getInstance(), false, true);
        gridView.setOnScrollListener(scrollListener);
        gridView.setOnItemClickListener(new SeriesListItemClickListener(this));
        if (savedInstanceState != null)
        {
            if (!savedData.trim().isEmpty())
            {
                try
                {
                    // A saved value that is not a JSON array throws on the cast and is handled the
                    // same way as unreadable data.
                    cachedData = (JSONArray)new JSONTokener(savedData).nextValue();
                    // The failure panel is restored only together with readable data.
                    if (showFailure)
                        showConnectionError();
                    // Returning here keeps the restored currentPage, and onResume then replays
                    // cachedData instead of making a request.
                    return rootView;
                }
                catch (Exception ex)
                {
                }
            }
            // Saved data is missing or unreadable: start again from the first page
            cachedData = null;
            currentPage = 0;
        }
        return rootView;
    }

    /**
     * Free up resources, such as animations, bitmap memories, views and the JSON array.
     */
    public final void onDetach()
    {
        super.onDetach();
        // Either view may already be gone; the exception is ignored so the teardown goes on.
        try
        {
            loaderWrapper.clearAnimation();
        }
        catch (Exception exception)
        {
        }
        try
        {
            failurePanel.clearAnimation();
        }
        catch (Exception exception1)
        {
        }
        cachedData = null;
        // Frees bitmaps and child views before the grid reference is dropped.
        clearViewTree(gridView);
        gridView = null;
        try
        {
            // The adapter is still null if no view was ever created; that exception is swallowed.
            adapter.clear();
        }
        catch (Exception ignored)
        {
        }
    }

    public final void onPause()
    {
        super.onPause();
    }

    /**
     * Shows the saved instance data if there is any. Otherwise shows the cached first page when available
     * and starts loading the next page.
     */
    public final void onResume()
    {
        super.onResume();
        // A resume after another activity still has the items, kept or cached, in the adapter.
        adapter.clear();
        // Kept pages are shown without a new request, so only a fresh or reset fragment loads the
        // next page here.
        if (cachedData != null)
            appendStorylines(cachedData);
        else
        {
            cachedViewed = false;
            String cachedJson = null;
            // When contentDb is null, the grid stays empty until the server answers.
            if (Ngomik.contentDb != null)
            {
                String cacheKey = "purchased_mode".equals(collectionMode) ? "https://api.comics.example/v1/users/collections/purchasedstory" : "https://api.comics.example/v1/users/collections/subscribedstoryline";
                cachedJson = Ngomik.contentDb.getCachedJson(cacheKey);
            }
            if (cachedJson != null && !cachedJson.trim().isEmpty())
            {
                // Marks the grid as showing cached items, so the first server page replaces them
                // instead of being added after them.
                cachedViewed = true;
                try
                {
                    appendStorylines((JSONArray)new JSONTokener(cachedJson).nextValue());
                }
                catch (Exception ex)
                {
                }
            }
            // With currentPage at 0 this asks for page 1, whose response also refreshes the cache.
            loadPage(currentPage + 1);
        }
    }

    /**
     * Save instance data, such as data items, paging state and the connection failure flag.
     */
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // When there are no pages nothing is stored, and onCreateView then resets to page 0.
        if (cachedData != null)
            outState.putString("result_data", cachedData.toString());
        outState.putString("series_collection_mode", collectionMode);
        outState.putBoolean("is_cached_viewed", cachedViewed);
        outState.putInt("current_page", currentPage);
        outState.putBoolean("is_network_failure_panel_showed", failurePanelShown);
    }

    public final void onStart()
    {
        super.onStart();
    }

    public final void onStop()
    {
        // An unfinished request is cancelled, and interrupted if it is already running; the handle
        // is cleared so that a later stop does not cancel it again.
        if (pendingRequest != null)
        {
            pendingRequest.cancelRequests(getActivity(), true);
            pendingRequest = null;
        }
        // Stops the shared ImageLoader instance, which halts all of its loads, not only this
        // grid's.
        ImageLoader.getInstance().stop();
        super.onStop();
    }
}
