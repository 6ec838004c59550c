/*
 * Shows one comic page inside a zoomable WebView and builds a share intent for it. The page
 * arrives as an HTML string in the fragment arguments. onCreate reads the arguments into fields,
 * and onCreateView binds the views before calling loadContent. loadContent either loads that HTML
 * or slides in a connection-failure panel when no page was given. onCreateOptionsMenu turns the
 * same fields into share text. loadContent uses loaderWrapper and pageView without null checks, so
 * it may only run after onCreateView has bound them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.app.Ngomik;
import com.pelrilio.view.FontAwesomeButton;

public class ComicPageFragment extends Fragment {

    private View rootView;
    Context context;
    SeriesCallbacks listener;
    LinearLayout connectionFailurePanel;
    /**
     * imageData stays null when the arguments lack image_object, and loadContent treats null as a
     * failed load. The other strings start empty rather than null because onCreateOptionsMenu
     * calls isEmpty on them.
     */
    private String imageData = null, comicName = "", storyNumber = "", permalinkUrl = "";
    private TextView notificationText, loaderText;
    private ProgressBar loaderProgress;
    private View loaderWrapper;
    private WebView pageView;
    private ShareActionProvider shareProvider;
    private boolean isOfflineData = false, isPageReady = false;
    private int pageNumber = 1;

    /**
     * Chooses between two outcomes by imageData alone. A non-null string is loaded as the page;
     * null shows the failure panel.
     */
    public final void loadContent() {
        if (imageData != null) {
            if (loaderText != null) {
                loaderText.setText("loading page ...");
            }
            if (loaderProgress != null) {
                loaderProgress.setIndeterminate(true);
            }
            isPageReady = false;
            loaderWrapper.setVisibility(View.GONE);
            pageView.setVisibility(View.VISIBLE);
            // The HTML is loaded with a localhost base URL, so relative references in it resolve
            // against that base.
            pageView.loadDataWithBaseURL("http://localhost", imageData, "text/html", "utf-8", null);
        } else {
            // Before onCreateView has run the panel is null, and nothing is shown.
            if (connectionFailurePanel != null) {
                if (notificationText != null) {
                    notificationText.setText("Internet connection error!");
                }
                // The panel was set GONE in onCreateView, and the animation listener is handed
                // this fragment. Any exception while loading the animation, such as a null
                // context, falls back to making the panel visible without animation.
                try {
                    Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
                    connectionFailurePanel.setAnimation(slideIn);
                    slideIn.setAnimationListener(new VisibilityAnimationListener(ComicPageFragment.this));
                    connectionFailurePanel.startAnimation(slideIn);
                } catch (Exception x) {
                    connectionFailurePanel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked for this fragment, and the share
        // item would not appear.
        setHasOptionsMenu(true);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement SeriesCallbacks. Any other activity makes attaching
            // fail with a ClassCastException that carries the activity's toString.
            listener = (SeriesCallbacks)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ReadChapterCommandListener");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get this context
        context = getActivity();

        // get arguments
        if (getArguments() != null) {
            // Bundle.getString with a default returns that default for a missing or null value, so
            // the string fields below are never null. image_object alone has no default and may be
            // null.
            imageData = getArguments().getString("image_object");
            comicName = getArguments().getString("comic_name", "");
            storyNumber = getArguments().getString("story_number", "");
            permalinkUrl = getArguments().getString("story_permalink_url", "");
            // Pages count from 1; a value of 0 or less later selects the generic share text.
            pageNumber = getArguments().getInt("story_page_number", 1);
            isOfflineData = getArguments().getBoolean("is_offline_data", false);
        } else {
            // Without arguments every field gets the same default the keyed lookups would give.
            imageData = null;
            comicName = "";
            storyNumber = "";
            permalinkUrl = "";
            pageNumber = 1;
            isOfflineData = false;
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.read_comic_page, menu);
        // The menu item must carry a ShareActionProvider, since setShareIntent below dereferences
        // it.
        shareProvider = (ShareActionProvider)menu.findItem(R.id.menu_item_share).getActionProvider();
        String url = "http://www.panelia.example";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = "";
        boolean err = false;
        // Any empty name, story number or permalink, or a page below 1, selects the generic
        // message. Example: name Tales, story " 3 ", page 2 quotes "Tales", then reads part #3
        // page #2, then gives the permalink in parentheses; only the story number is trimmed.
        if (comicName.isEmpty()) {
            err = true;
        } else if (storyNumber.isEmpty()) {
            err = true;
        } else if (permalinkUrl.isEmpty()) {
            err = true;
        } else if (pageNumber <= 0) {
            err = true;
        } else if (url.isEmpty()) {
            err = true;
        }
        if (!err) {
            text = "Read interesting story at Panelia! \"" + comicName +
                   "\" part #" + storyNumber.trim() +
                   " page #" + pageNumber + " ( " +
                   permalinkUrl + " ).";
        } else {
            text = "Read interesting story at Panelia! " + url;
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, "Interesting Story at Panelia!");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The intent is fixed when the menu is created. Later field changes reach the share text
        // only when the menu is rebuilt.
        shareProvider.setShareIntent(intent);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        rootView = inflater.inflate(
                       R.layout.fragment_comic_page, container, false
                   );
        rootView.findViewById(R.id.content_wrapper).setOnClickListener(
        new ContentWrapperClickListener(ComicPageFragment.this)
        );

        // setup loader
        loaderWrapper = rootView.findViewById(R.id.loader_wrapper);
        loaderProgress = (ProgressBar)rootView.findViewById(R.id.loader_progress);
        loaderText = (TextView)rootView.findViewById(R.id.loader_text);

        // setup connection failure panel
        connectionFailurePanel = (LinearLayout)rootView.findViewById(
                                     R.id.connection_failure_notification
                                 );
        // The failure panel starts hidden; only loadContent reveals it, and only when there is no
        // page data.
        connectionFailurePanel.setVisibility(View.GONE);
        notificationText = (TextView)rootView.findViewById(R.id.notification_message);
        ((FontAwesomeButton)rootView.findViewById(R.id.button_retry)).setOnClickListener(
        new PageRetryClickListener(ComicPageFragment.this)
        );
        ((FontAwesomeButton)rootView.findViewById(R.id.button_close)).setOnClickListener(
        new PageCloseClickListener(ComicPageFragment.this)
        );

        // setup page view
        pageView = (WebView) rootView.findViewById(R.id.comic_page_image);
        pageView.setBackgroundColor(Color.WHITE);
        pageView.setPadding(0, 0, 0, 0);
        pageView.getSettings().setSupportZoom(true);
        pageView.setVerticalScrollBarEnabled(false);
        pageView.setHorizontalScrollBarEnabled(false);
        WebViewClient client = new ComicWebViewClient(
                                   getActivity(), null, null, true
                               );
        pageView.setWebViewClient(client);
        // JavaScript stays off, so the page HTML renders as static markup.
        pageView.getSettings().setJavaScriptEnabled(false);
        // An empty document is loaded first, so the view is blank until loadContent or the offline
        // branch replaces it.
        pageView.loadDataWithBaseURL("http://localhost", "", "text/html", "utf-8", null);
        pageView.setOnTouchListener(new PageTouchListener(ComicPageFragment.this));
        pageView.setOnClickListener(new ContentWrapperClickListener(ComicPageFragment.this));

        // load data
        if (isOfflineData && Ngomik.apiKey != null && !Ngomik.apiKey.isEmpty()) {
            String content = null;
            try {
                content = Ngomik.apiKey;
            } catch (Exception x) {}
            if (content != null) {
                try {
                    loaderWrapper.setVisibility(View.GONE);
                    pageView.setVisibility(View.VISIBLE);
                    String url = "http://localhost";
                    String mime = "text/html";
                    String enc = "utf-8";
                    pageView.loadDataWithBaseURL(url, content, mime, enc, null);
                } catch (Exception x) {}
            } else {
                try {
                    String imgDat = Ngomik.apiKey;
                    if (imgDat != null) {
                        loaderWrapper.setVisibility(View.GONE);
                        pageView.setVisibility(View.VISIBLE);
                        pageView.loadDataWithBaseURL(
                            "http://localhost", imgDat, "text/html", "utf-8", null
                        );
                    }
                } catch (Exception x) {
                }
            }
        } else {
            loadContent();
        }
        return rootView;
    }

    @Override public void onDestroy() {
        // destroy releases the WebView's resources; the view can't be used afterwards.
        if (pageView != null) pageView.destroy();
        super.onDestroy();
    }

    @Override public void onDetach() {
        super.onDetach();
        // Dropping the callback reference keeps the fragment from holding the detached activity.
        listener = null;
        System.gc();
    }

    @Override public void onStop() {
        if (connectionFailurePanel != null) {
            try {
                // Clearing stops a slide-in that is still running when the fragment leaves the
                // screen.
                connectionFailurePanel.clearAnimation();
            } catch (Exception x) {}
        }
        isPageReady = false;
        super.onStop();
    }

}
