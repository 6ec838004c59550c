/*
 * Hosts the chapter reader: it takes a Story from saved state or from the launching Intent, then
 * chooses between loading from the network, reusing the string held in Ngomik.apiKey, or opening a
 * .ngs file under external storage, and fills a TabPagerAdapter with page, purchase and
 * chapter-list tabs. Helper listeners and callbacks reach private state through the static get/set
 * methods, which take the activity as their first argument. Paid, unbought chapters are unlocked
 * by SMS: a request code is fetched, a message is sent or typed by hand, the static returnCode is
 * posted to the unlock endpoint, and onStoryReady swaps the locked tabs for the full reader.
 * Comments load page by page into a reused dialog, a Handler hides the system bars after a delay,
 * and onDestroy unregisters the receivers and cancels every request still held in a field.
 */
package com.pelrilio.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelrilio.R;
import com.pelrilio.app.Ngomik;
import com.pelrilio.broadcastreceiver.SmsReceiver;
import com.pelrilio.model.Comment;
import com.pelrilio.model.Story;
import com.pelrilio.view.FontAwesomeButton;
import com.pelrilio.view.ReadChapterViewPager;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ComicPurchaseFragment;
import unnamed.StoryListFragment;
import unnamed.ReaderHost;
import unnamed.PurchaseView;
import unnamed.SeriesCallbacks;
import unnamed.AdClickListener;
import unnamed.StoryFileUtil;
import unnamed.UserStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.support.v4.view.ViewPager;
import unnamed.RequestHandle;
import com.loopj.android.http.RequestParams;
import unnamed.ToggleFullscreenClickListener;
import unnamed.HideOnAnimationStartListener;
import unnamed.SubscribeResponseHandler;
import unnamed.KeepAliveTouchListener;
import unnamed.HideControlsTask;
import unnamed.StoryCommentScrollListener;
import unnamed.CommentTextWatcher;
import unnamed.PostCommentClickListener;
import unnamed.CommentRetryClickListener;
import unnamed.HideBarClickListener;
import unnamed.ShowBarAnimationListener;
import unnamed.ToggleBarClickListener;
import unnamed.StoryCommentPageHandler;
import unnamed.PostCommentCallback;
import unnamed.RatingCallback;
import unnamed.SmsSendReceiver;
import unnamed.SmsDeliveryReceiver;
import unnamed.PurchaseSmsReceiver;
import unnamed.PurchaseVerifyCallback;
import unnamed.PurchaseCodeCallback;
import unnamed.EmptyClickListener2;
import unnamed.PurchaseCodeDialogListener;
import unnamed.StoryRetryClickListener;
import unnamed.DismissClickListener2;
import unnamed.PurchaseCallback;
import unnamed.ShowViewAnimationListener;
import unnamed.LoadStoryCallback;
import unnamed.StoryActivityResponseHandler;
import unnamed.ChapterDownloadListener;
import unnamed.HidePanelClickListener;
import unnamed.ImmersiveUiListener;
import unnamed.OfflineStoryLoadListener;
import unnamed.OfflineComicFallbackListener;
import unnamed.OfflineComicLoadListener;
import unnamed.HideCoverAnimationListener;
import unnamed.FragmentBundle;
import unnamed.CommentListAdapter;
import unnamed.TabPagerAdapter;
import unnamed.RequestFactory;
import unnamed.ComicDetailFragment;
import unnamed.ComicPageFragment;

public class StoryActivity extends FragmentActivity implements ReaderHost, SeriesCallbacks, ViewPager.OnPageChangeListener {
	/**
	 * Destination numbers for the purchase SMS; setReadOptions sends to the second one when the
	 * payment flag below is set, and both numbers are filled into the manual-purchase
	 * instructions.
	 */
	public static String defaultSmsNumber = "1234";
	public static String indosatSmsNumber = "12345";
	/*
	 * SMS Purchase Members
	 */
	private BroadcastReceiver smsSentReceiver;
	/**
	 * Together with smsSentReceiver above and smsReceiver below, these are registered in onCreate
	 * only for paid, unbought chapters; otherwise they stay null, which is what onDestroy checks
	 * before unregistering.
	 */
	private BroadcastReceiver smsDeliveredReceiver;
	private SmsReceiver smsReceiver;
	/**
	 * Static, so the codes outlive a single activity instance; onSaveInstanceState and onCreate
	 * also carry them through the bundle, and a fresh Intent launch resets both to empty. An empty
	 * or "0" requestCode makes setReadOptions fetch a new code instead of sending.
	 */
	public static String requestCode = "";
	public static String returnCode = "";
	/**
	 * Chosen in setReadOptions and restored from the bundle; it picks which of the two numbers
	 * receives the SMS.
	 */
	public static boolean isIndosatPayment = false;
	/**
	 * Reported by isLocked; onCreate resets it to false before any restore from the bundle.
	 */
	private boolean isPurchasing;

	/**
	 * Base flags kept while the bars are shown, so the layout is already sized for fullscreen and
	 * does not jump when setSystemUiVisible adds the hiding flags.
	 */
	private int systemUiFlags;
	/**
	 * Public so helper classes can post to it; scheduleUiHide removes hideUiRunnable before
	 * posting it again, so at most one delayed hide is pending.
	 */
	public Handler uiHandler;
	public Runnable hideUiRunnable;
	/**
	 * JSON array text of the loaded comments; onCreate parses it back into a new
	 * CommentListAdapter after a restore.
	 */
	private String resultData;

	/**
	 * Null until onCreateOptionsMenu runs, which is why the findItem calls in onCreate and
	 * onStoryReady sit inside try blocks.
	 */
	private Menu optionsMenu;
	/**
	 * Loaded in onCreate and shown by onPageSelected only when isLoaded reports true.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Its visibility is decided by onPageSelected per tab and flipped by setSystemUiVisible as the
	 * bars show and hide.
	 */
	private ImageButton returnFromFullscreenButton;

	/**
	 * The cover and loaderWrapper below form the loading screen; onCreate shows them and
	 * hideLoadingViews animates them away once tabs exist.
	 */
	private ImageView comicCoverImage;
	private LinearLayout loaderWrapper;
	private TextView comicTitleView;
	private TextView chapterTitleView;
	private TextView authorView;
	private ProgressBar loadingProgress;
	private TextView loadingText;
	private LinearLayout connectionFailureLayout;
	private TextView connectionFailureMessage;

	private ReadChapterViewPager pager;
	private TabPagerAdapter pagerAdapter;
	private FrameLayout rootLayout;

	/**
	 * Created lazily by loadCommentPage or showCommentDialog, or eagerly when onCreate restores
	 * resultData; appendComments does nothing while it is null.
	 */
	private CommentListAdapter commentAdapter;
	/**
	 * Set through setItemCallback and cleared by refresh; the SMS purchase path calls
	 * onPurchaseStarted on it.
	 */
	private PurchaseView purchaseStatusListener;
	private RelativeLayout commentLoaderWrapper;
	private LinearLayout commentConnectionFailure;
	private TextView commentNotificationMessage;

	/**
	 * Built on the first showCommentDialog call and reused afterwards; onSaveInstanceState records
	 * whether it was showing.
	 */
	private Dialog commentDialog;
	private Story story;
	/**
	 * Storyline JSON returned by getChapterListData; when it is non-empty onCreate skips the
	 * storyline request.
	 */
	private String seriesChapterListData;

	/**
	 * Each handle keeps only the latest request of its kind so onDestroy, or a new request of the
	 * same kind, can cancel it.
	 */
	private RequestHandle storyRequest;
	private RequestHandle smsCodeRequest;
	private RequestHandle commentRequest;
	private RequestHandle commentPostRequest;
	private RequestHandle thumbsUpRequest;
	private RequestHandle buyRequest;
	private RequestHandle purchaseRequest;
	private RequestHandle storylineRequest;

	/**
	 * offlineMode means the chapter came from a local file extra; hybridMode means a network
	 * chapter that also has a local file. Both decide whether Ngomik.apiKey is retained across
	 * configuration changes and cleared in onDestroy.
	 */
	private boolean offlineMode;
	/**
	 * Guards requestStoryInfo; it is changed only through the static setter.
	 */
	private boolean storyInfoLoaded;
	private boolean commentLoading;
	/**
	 * Also stops onCreate from requesting the storyline again once onStoryDetailRetrieved has run.
	 */
	private boolean storylineRequested;
	/**
	 * True while the selected tab allows the return-from-fullscreen button; setSystemUiVisible
	 * checks it before showing the button.
	 */
	private boolean pagerButtonVisible;
	public boolean hybridMode;
	/**
	 * Id of the chapter whose comments are in the dialog; switching to another id resets
	 * commentPage to 1.
	 */
	private String commentChapter;
	private int commentPage;
	/**
	 * Ensures the interstitial check in onPageSelected runs once per chapter, even across
	 * recreation, since it is saved in the bundle.
	 */
	private boolean adsChecked;
	/**
	 * True when the price is anything other than "0"; it also answers isLoading.
	 */
	private boolean isPaidComic;
	/**
	 * Answers isLoaded and hides the download action in onCreateOptionsMenu.
	 */
	private boolean offlineReady;

	/**
	 * Copy of isBought for free or bought chapters; isReverseSort falls back to it when story is
	 * null.
	 */
	private boolean storyDownloadable;
	/**
	 * When true, requestSmsCode returns without sending anything.
	 */
	public boolean skipSmsCodeRequest;

	/**
	 * Index of the last selected tab; saved and restored so onCreate can reselect it.
	 */
	private int chapterPage;
	/**
	 * Set when the bars are hidden through setSystemUiVisible(false); while it is true,
	 * onPageSelected does not schedule the automatic hide.
	 */
	private boolean uiHiddenByUser;
	/**
	 * While true, the subscribe action in onOptionsItemSelected does nothing.
	 */
	private boolean subscribePending;

	/**
	 * Sets the starting state before onCreate; the Handler is created here, on the thread
	 * constructing the activity, and the hide task is built once so scheduleUiHide can remove and
	 * repost the same instance.
	 */
	public StoryActivity() {
		this.systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		this.storyInfoLoaded = false;
		this.commentLoading = false;
		this.storylineRequested = false;
		this.pagerButtonVisible = false;
		this.hybridMode = false;
		this.commentChapter = "";
		this.commentPage = 1;
		this.adsChecked = false;

		this.offlineReady = false;
		this.storyDownloadable = false;
		this.chapterPage = 0;
		this.uiHiddenByUser = false;
		this.subscribePending = false;
		new KeepAliveTouchListener(this);
		this.uiHandler = new Handler();
		this.hideUiRunnable = new HideControlsTask(this);
	}

	/**
	 * The static methods from here on let helper classes outside this class read and write private
	 * fields; each setter returns the value it stored.
	 */
	public static ReadChapterViewPager getPager(StoryActivity activity) {
		return activity.pager;
	}

	public static String setResultData(StoryActivity activity, String data) {
		activity.resultData = data;
		return data;
	}

	/**
	 * Always schedules 12000 ms; delayMillis is not used.
	 */
	public static void scheduleUiHide(StoryActivity activity, int delayMillis) {
		activity.scheduleUiHide(12000);
	}

	/**
	 * Delegates with force set to false, so it only loads when page is positive and different from
	 * the current commentPage.
	 */
	public static void loadCommentPageForActivity(StoryActivity activity, String chapterId, int page, boolean force) {
		activity.loadCommentPage(chapterId, page, false);
	}

	/**
	 * Null or blank text shows an alert and sends nothing; otherwise the trimmed text and the
	 * user's email hash are posted to the chapter's comments endpoint, and the callback receives
	 * the EditText.
	 */
	public static void postComment(StoryActivity activity, String chapterId, EditText editText) {
		if (editText == null || editText.getText().toString().trim().equals("")) {
			activity.showAlert("Kirim Komentar", "Komentar anda tidak boleh kosong !");
		} else {
			RequestParams requestParams = new RequestParams();
			requestParams.put("google_token", Ngomik.currentUser.getEmailHash());
			requestParams.put("content", editText.getText().toString().trim());
			activity.commentPostRequest = RequestFactory.createPostRequest("https://api.readerapp.example/v1/story/{id}/comments".replace("{id}", chapterId), requestParams, new PostCommentCallback(activity, editText));
		}
	}

	public static void appendCommentsForActivity(StoryActivity activity, JSONArray jSONArray) {
		activity.appendComments(jSONArray);
	}

	/**
	 * A null object is ignored; otherwise the story is updated from the JSON and the tabs are
	 * rebuilt by showStoryPages.
	 */
	public static void applyStoryJson(StoryActivity activity, JSONObject jSONObject) {
		if (jSONObject != null) {
			activity.story.parseJson(jSONObject);
			activity.showStoryPages();
		}
	}

	/**
	 * Loads only when forced or when the page is positive and differs from the current one.
	 * Reopening the same page is a no-op. Previous comments are cleared only when forced.
	 */
	private void loadCommentPage(String chapterId, int page, boolean force) {
		// Example: with commentPage 1, page 2 loads and stores 2; asking for 2 again then does
		// nothing; 0 or a negative page never loads unless forced.
		if (force || (page > 0 && this.commentPage != page)) {
			if (this.commentAdapter == null) {
				this.commentAdapter = new CommentListAdapter(this, R.layout.list_comic_comment);
			}
			if (!(this.commentAdapter == null || !force || this.commentAdapter == null)) {
				this.commentAdapter.clear();
			}
			// Stored before the request is built, so commentPage already holds the new number
			// while the response is pending.
			this.commentPage = page;
			RequestParams requestParams = new RequestParams();
			requestParams.put("page", String.valueOf(this.commentPage));
			this.commentRequest = RequestFactory.createGetRequest("https://api.readerapp.example/v1/story/{id}/comments".replace("{id}", chapterId), requestParams, new StoryCommentPageHandler(this));
		}
	}

	/**
	 * Parses each element into a Comment and adds it; an element that fails to parse is logged and
	 * skipped while the rest are still added. A null or empty array, or no adapter yet, leaves the
	 * list as it is.
	 */
	private void appendComments(JSONArray jSONArray) {
		if (!(this.commentAdapter == null || jSONArray == null || jSONArray.length() <= 0)) {
			int i = 0;
			while (i < jSONArray.length()) {
				try {
					Comment comment = new Comment();
					comment.parseJson(jSONArray.getJSONObject(i));
					this.commentAdapter.add(comment);
					this.commentAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
				i++;
			}
		}
	}

	public static boolean setOfflineReady(StoryActivity activity, boolean z) {
		activity.offlineReady = true;
		return true;
	}

	public static LinearLayout getConnectionFailureLayout(StoryActivity activity) {
		return activity.connectionFailureLayout;
	}

	public static String setSeriesChapterListData(StoryActivity activity, String data) {
		activity.seriesChapterListData = data;
		return data;
	}

	public static boolean setSubscribePending(StoryActivity activity, boolean pending) {
		activity.subscribePending = pending;
		return pending;
	}

	/**
	 * Sends the static returnCode for the current story. i is not used. Any previous request in
	 * this slot is passed to cancelRequests(activity, true) and dropped first.
	 */
	public static void requestUnlock(StoryActivity activity, int i) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("purchase_code", returnCode);
		requestParams.put("google_token", Ngomik.currentUser.getEmailHash());
		if (activity.purchaseRequest != null) {
			activity.purchaseRequest.cancelRequests(activity, true);
			activity.purchaseRequest = null;
		}
		activity.purchaseRequest = RequestFactory.createPostRequest("https://api.readerapp.example/v1/story/{id}/unlock".replace("{id}", activity.story.getId()), requestParams, new PurchaseVerifyCallback(activity));
	}

	/**
	 * Shows the comments of one chapter in a dialog built on first use, then asks loadCommentPage
	 * for the current page.
	 */
	private void showCommentDialog(String str) {
		boolean z = false;
		if (str == null || str.equals("")) {
			showAlert("Chapter Comment", "No chapter ID provided !");
			return;
		}
		// Switching chapters resets to page 1 and forces a load, which clears the old list.
		// Reopening the same chapter with no change passes the same page unforced, so
		// loadCommentPage sends no request and the earlier list stays.
		if (!this.commentChapter.equals(str)) {
			this.commentChapter = str;
			this.commentPage = 1;
			z = true;
		}
		if (this.commentAdapter == null) {
			this.commentAdapter = new CommentListAdapter(this, R.layout.list_comic_comment);
		}
		// Built once; the listeners and the chapter id handed to them come from this first call.
		if (this.commentDialog == null) {
			this.commentDialog = new Dialog(this);
			// The feature must be requested before setContentView.
			this.commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			View inflate = View.inflate(this, R.layout.dialog_read_comic_comment, null);
			this.commentLoaderWrapper = (RelativeLayout) inflate.findViewById(R.id.loader_wrapper);
			this.commentDialog.setContentView(inflate);
			ListView listView = (ListView) inflate.findViewById(R.id.comment_list);
			listView.setAdapter(this.commentAdapter);
			listView.setOnScrollListener(new StoryCommentScrollListener(this, ImageLoader.getInstance(), false, true, listView, str));
			EditText editText = (EditText) inflate.findViewById(R.id.comment_entry_input);
			ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.comment_send_button);
			editText.addTextChangedListener(new CommentTextWatcher(this, imageButton, editText));
			// The send button starts hidden and disabled; the CommentTextWatcher attached above
			// receives both the button and the field.
			imageButton.setVisibility(View.GONE);
			imageButton.setEnabled(false);
			imageButton.setOnClickListener(new PostCommentClickListener(this, editText, str));
			this.commentConnectionFailure = (LinearLayout) inflate.findViewById(R.id.connection_failure_notification);
			this.commentConnectionFailure.setVisibility(View.GONE);
			this.commentNotificationMessage = (TextView) inflate.findViewById(R.id.notification_message);
			FontAwesomeButton fontAwesomeButton = (FontAwesomeButton) inflate.findViewById(R.id.button_retry);
			fontAwesomeButton.setOnClickListener(new CommentRetryClickListener(this, str));
			fontAwesomeButton = (FontAwesomeButton) inflate.findViewById(R.id.button_close);
			fontAwesomeButton.setOnClickListener(new HideBarClickListener(this));
		}
		// Shown before loading so the dialog's own loader and failure bar are on screen while the
		// request runs.
		this.commentDialog.show();
		loadCommentPage(str, this.commentPage, z);
	}

	public static boolean setCommentLoading(StoryActivity activity, boolean loading) {
		activity.commentLoading = loading;
		return loading;
	}

	public static void showCachedStoryForActivity(StoryActivity activity) {
		activity.showCachedStory();
	}

	public static TabPagerAdapter getViewPagerAdapter(StoryActivity activity) {
		return activity.pagerAdapter;
	}

	public static boolean setStoryInfoLoaded(StoryActivity activity, boolean loaded) {
		activity.storyInfoLoaded = loaded;
		return loaded;
	}

	/**
	 * Removing the pending hide first means only the latest delay counts: a 1500 ms hide posted by
	 * onResume is replaced if a 12000 ms hide is scheduled before it fires.
	 */
	private void scheduleUiHide(int delayMillis) {
		this.uiHandler.removeCallbacks(this.hideUiRunnable);
		this.uiHandler.postDelayed(this.hideUiRunnable, delayMillis);
	}

	public static int getChapterPage(StoryActivity activity) {
		return activity.chapterPage;
	}

	public static boolean setStorylineRequested(StoryActivity activity, boolean requested) {
		activity.storylineRequested = requested;
		return requested;
	}

	public static Story getStory(StoryActivity activity) {
		return activity.story;
	}

	public static void restoreStoryFromActivity(StoryActivity activity) {
		activity.showRestoredStory();
	}

	public static ImageView getCoverImage(StoryActivity activity) {
		return activity.comicCoverImage;
	}

	public ImageView getCoverImage() {
		return this.comicCoverImage;
	}

	public ReadChapterViewPager getPager() {
		return this.pager;
	}

	public TabPagerAdapter getViewPagerAdapter() {
		return this.pagerAdapter;
	}

	public int getChapterPage() {
		return this.chapterPage;
	}

	public LinearLayout getConnectionFailureLayout() {
		return this.connectionFailureLayout;
	}

	public void setOfflineReady(boolean ready) {
		this.offlineReady = ready;
	}

	public void restoreStoryFromActivity() {
		showRestoredStory();
	}

	public void showCachedStoryForActivity() {
		showCachedStory();
	}

	public void showNetworkBusy(boolean busy) {
		setProgressBarIndeterminateVisibility(busy);
	}

	/** Keeps the storyline's chapter list for the in-reader chapter list. */
	public void onStoryDetailRetrieved(String json) {
		setSeriesChapterListData(this, json);
		setStorylineRequested(this, true);
	}

	public static LinearLayout getLoaderWrapper(StoryActivity activity) {
		return activity.loaderWrapper;
	}

	public static CommentListAdapter getCommentAdapter(StoryActivity activity) {
		return activity.commentAdapter;
	}

	public static boolean isCommentLoading(StoryActivity activity) {
		return activity.commentLoading;
	}

	public static int getCommentPage(StoryActivity activity) {
		return activity.commentPage;
	}

	public static LinearLayout getCommentConnectionFailure(StoryActivity activity) {
		return activity.commentConnectionFailure;
	}

	public static RelativeLayout getCommentLoaderWrapper(StoryActivity activity) {
		return activity.commentLoaderWrapper;
	}

	public static Dialog getCommentDialog(StoryActivity activity) {
		return activity.commentDialog;
	}

	public static String getResultData(StoryActivity activity) {
		return activity.resultData;
	}

	/**
	 * Post-decrement: with commentPage 3 this returns 3 and leaves 2.
	 */
	public static int decrementCommentPage(StoryActivity activity) {
		return activity.commentPage--;
	}

	/**
	 * Makes the pager visible first so the pages are already on screen while the cover slides down
	 * and the loader slides up; each view animates only when shown, and if loading its animation
	 * throws, it is set to GONE at once.
	 */
	private void hideLoadingViews() {
		if (!(this.pager == null || this.pager.isShown())) {
			this.pager.setVisibility(View.VISIBLE);
		}
		if (this.comicCoverImage != null && this.comicCoverImage.isShown()) {
			try {
				Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_to_bottom);
				this.comicCoverImage.setAnimation(loadAnimation);
				loadAnimation.setAnimationListener(new HideCoverAnimationListener(this));
				this.comicCoverImage.startAnimation(loadAnimation);
			} catch (Exception e) {
				if (this.comicCoverImage != null) {
					this.comicCoverImage.setVisibility(View.GONE);
				}
			}
		}
		if (this.loaderWrapper != null && this.loaderWrapper.isShown()) {
			try {
				Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.hide_to_top);
				this.loaderWrapper.setAnimation(loadAnimation2);
				loadAnimation2.setAnimationListener(new HideOnAnimationStartListener(this));
				this.loaderWrapper.startAnimation(loadAnimation2);
			} catch (Exception e2) {
				if (this.loaderWrapper != null) {
					this.loaderWrapper.setVisibility(View.GONE);
				}
			}
		}
	}

	public static PurchaseView getPurchaseStatusListener(StoryActivity activity) {
		return activity.purchaseStatusListener;
	}

	/**
	 * Rebuilds all tabs from story content; the tab list is cleared first so repeated calls do not
	 * stack duplicates. A missing or empty content string leaves the tabs unchanged.
	 */
	private void showStoryPages() {
		if (!(this.story == null || this.story.getContent() == null || this.story.getContent().isEmpty())) {
			int length = this.story.getContent().length();
			TabPagerAdapter adapter = this.pagerAdapter;
			adapter.tabs.clear();
			adapter.notifyDataSetChanged();
			// Paid chapters that are not bought yet only show the preview and the purchase page
			if (length <= 0 || (this.isPaidComic && !this.story.isBought())) {
				// Locked layout: a preview page built from the short content, the purchase tab,
				// and the chapter list when a storyline id exists. Example: a paid, unbought
				// chapter with a storyline gets three tabs, which onStoryReady later removes.
				Bundle bundle = new Bundle();
				bundle.putString("image_object", this.story.getShortContent());
				bundle.putString("comic_name", this.story.getStorylineTitle());
				bundle.putString("story_number", this.story.getNumber());
				bundle.putString("story_permalink_url", this.story.getPermalink());
				bundle.putInt("story_page_number", 1);
				this.pagerAdapter.addTab("Story", ComicPageFragment.class, bundle);
				Bundle bundle2 = new Bundle();
				this.pagerAdapter.addTab(getString(R.string.story_purchase), ComicPurchaseFragment.class, bundle2);
				if (this.story.getStorylineId() != null && !this.story.getStorylineId().isEmpty()) {
					bundle2 = new Bundle();
					bundle2.putParcelable("comic_detail", this.story);
					this.pagerAdapter.addTab(getString(R.string.title_story_list), StoryListFragment.class, bundle2);
				}
			} else {
				// Unlocked layout: the full page tab plus the chapter list when a storyline id
				// exists.
				Bundle bundle3 = new Bundle();
				bundle3.putString("image_object", this.story.getContent());
				bundle3.putString("comic_name", this.story.getStorylineTitle());
				bundle3.putString("story_number", this.story.getNumber());
				bundle3.putString("story_permalink_url", this.story.getPermalink());
				bundle3.putInt("story_page_number", 1);
				this.pagerAdapter.addTab("Story", ComicPageFragment.class, bundle3);
				if (this.story.getStorylineId() != null && !this.story.getStorylineId().isEmpty()) {
					Bundle bundle4 = new Bundle();
					bundle4.putParcelable("comic_detail", this.story);
					this.pagerAdapter.addTab(getString(R.string.title_story_list), StoryListFragment.class, bundle4);
				}
			}
			hideLoadingViews();
			// The pager reports no selection for the tab it shows first, so the chapter's ad check runs here.
			onPageSelected(this.pager.getCurrentItem());
		}
	}

	/**
	 * Adds tabs only when the content and Ngomik.apiKey have the same positive length; otherwise
	 * nothing changes and the loading views stay up. Unlike showStoryPages it does not clear
	 * existing tabs first.
	 */
	private void showRestoredStory() {
		if (this.story != null && this.story.getContent() != null && Ngomik.apiKey != null) {
			int length = this.story.getContent().length();
			if (length == Ngomik.apiKey.length() && length > 0) {
				Bundle bundle = new Bundle();
				bundle.putString("image_object", this.story.getContent());
				bundle.putString("comic_name", this.story.getStorylineTitle());
				bundle.putString("story_number", this.story.getNumber());
				bundle.putString("story_permalink_url", this.story.getPermalink());
				bundle.putInt("story_page_number", 1);
				this.pagerAdapter.addTab("Story", ComicPageFragment.class, bundle);
				if (!this.story.getStorylineId().isEmpty()) {
					Bundle bundle2 = new Bundle();
					bundle2.putParcelable("comic_detail", this.story);
					this.pagerAdapter.addTab(getString(R.string.title_story_list), StoryListFragment.class, bundle2);
				}
				hideLoadingViews();
			}
		}
	}

	/**
	 * Removes every tab of the locked layout and rebuilds the reader from the full content. The
	 * chapter is marked bought even when the content is empty and no tab is added back.
	 */
	public static void onStoryReady(StoryActivity activity) {
		// The last two tabs go first, then whatever the locked layout left: with a storyline its
		// three tabs are all removed, so the full chapter is the first tab and no preview is left.
		activity.pagerAdapter.removeLastTab();
		activity.pagerAdapter.removeLastTab();
		while (activity.pagerAdapter.tabs.size() > 0) activity.pagerAdapter.removeLastTab();
		try {
			// The menu may not exist yet; the exception is logged and the rest of the rebuild
			// continues.
			activity.optionsMenu.findItem(R.id.action_download).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!(activity.story.getContent() == null || activity.story.getContent().isEmpty() || activity.story.getContent().length() <= 0)) {
			Bundle bundle = new Bundle();
			bundle.putString("image_object", activity.story.getContent());
			bundle.putString("comic_name", activity.story.getStorylineTitle());
			bundle.putString("story_number", activity.story.getNumber());
			bundle.putString("story_permalink_url", activity.story.getPermalink());
			bundle.putInt("story_page_number", 1);
			activity.pagerAdapter.addTab("Story", ComicPageFragment.class, bundle);
			if (!activity.story.getStorylineId().isEmpty()) {
				Bundle bundle2 = new Bundle();
				bundle2.putParcelable("comic_detail", activity.story);
				activity.pagerAdapter.addTab(activity.getString(R.string.storyline_story), StoryListFragment.class, bundle2);
			}
			// Jumps to the first tab, which now holds the full chapter.
			activity.pager.setCurrentItem(0);
		}
		activity.story.setBought(true);
	}

	public static TextView getLoadingText(StoryActivity activity) {
		return activity.loadingText;
	}

	/**
	 * Uses Ngomik.apiKey as the page content instead of story content; a null value does nothing,
	 * while an empty one adds no tabs but still hides the loading views.
	 */
	private void showCachedStory() {
		if (Ngomik.apiKey != null) {
			String str = Ngomik.apiKey;
			if (str.length() > 0) {
				Bundle bundle = new Bundle();
				bundle.putString("image_object", str);
				bundle.putString("comic_name", this.story.getStorylineTitle());
				bundle.putString("story_number", this.story.getNumber());
				bundle.putString("story_permalink_url", this.story.getPermalink());
				bundle.putInt("story_page_number", 1);
				this.pagerAdapter.addTab("Story", ComicPageFragment.class, bundle);
				if (!this.story.getStorylineId().isEmpty()) {
					Bundle bundle2 = new Bundle();
					bundle2.putParcelable("comic_detail", this.story);
					this.pagerAdapter.addTab(getString(R.string.title_story_list), StoryListFragment.class, bundle2);
				}
			}
			hideLoadingViews();
		}
	}

	public static ProgressBar getLoadingProgress(StoryActivity activity) {
		return activity.loadingProgress;
	}

	@Override
	public final void onPageSelected(int position) {
		// Stored so onSaveInstanceState can record the tab and onCreate can return to it.
		this.chapterPage = position;
		Class cls = this.pagerAdapter.tabs.get(position).clazz;
		// The return-from-fullscreen button only appears on tabs other than purchase, detail and
		// page tabs. pagerButtonVisible records this so setSystemUiVisible does not bring the
		// button back on those tabs.
		if (cls == ComicPurchaseFragment.class || cls == ComicDetailFragment.class || cls == ComicPageFragment.class) {
			this.returnFromFullscreenButton.setVisibility(View.INVISIBLE);
			this.pagerButtonVisible = false;
		} else {
			this.returnFromFullscreenButton.setVisibility(View.VISIBLE);
			this.pagerButtonVisible = true;
		}
		// The detail tab clears every system UI flag so the bars stay visible there; on other tabs
		// the bars hide after 500 ms unless the user already hid them.
		if (cls == ComicDetailFragment.class) {
			this.pager.setSystemUiVisibility(0);
			this.uiHiddenByUser = false;
		} else if (!this.uiHiddenByUser) {
			scheduleUiHide(500);
		}
		// The interstitial is shown at most every fourth opened free chapter
		if (!(this.adsChecked || Ngomik.settingsStore == null || position != 0 || isPaidComic)) {
			// Example: counter values 0, 1 and 2 are only incremented; at 3 with the ad loaded it
			// is shown and the counter resets to 0. If the ad is not loaded, the counter keeps
			// rising and the ad shows on a later chapter once it is loaded. Only tab 0 of a free
			// chapter counts.
			if (Ngomik.settingsStore.getAdCounter() < 3 || !this.interstitialAd.isLoaded()) {
				Ngomik.settingsStore.setAdCounter(Ngomik.settingsStore.getAdCounter() + 1);
			} else {
				this.interstitialAd.show();
				Ngomik.settingsStore.setAdCounter(0);
			}
			this.adsChecked = true;
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void setItemCallback(PurchaseView purchaseView) {
		this.purchaseStatusListener = purchaseView;
	}

	/**
	 * Both dialogs use the platform alert icon; showConfirmDialog passes its listeners straight to
	 * the positive and negative buttons.
	 */
	public final void showAlert(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	public final void showConfirmDialog(String title, String message, String positiveLabel, String negativeLabel, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(positiveLabel, positiveListener).setNegativeButton(negativeLabel, negativeListener).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	@Override
	public final void setReadOptions(boolean z, boolean z2, boolean z3, boolean z4) {
		if (z) {
			RequestParams requestParams = new RequestParams();
			requestParams.put("item_id", this.story.getId());
			requestParams.put("google_token", Ngomik.currentUser.getEmailHash());
			this.buyRequest = RequestFactory.createPostRequest("https://api.readerapp.example/v1/users/buystory", requestParams, new PurchaseCallback(this));
			return;
		}
		try {
			isIndosatPayment = z4;
			SmsManager smsManager = SmsManager.getDefault();
			// These broadcasts carry the actions that the SMS_SENT and SMS_DELIVERED receivers
			// registered in onCreate listen for.
			PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, new Intent("SMS_SENT"), 0);
			PendingIntent broadcast2 = PendingIntent.getBroadcast(this, 0, new Intent("SMS_DELIVERED"), 0);
			// Blank or "0" means no code has been issued yet, so a new one is requested and
			// nothing is sent in this call.
			if (requestCode.trim().equals("") || requestCode.trim().equals("0")) {
				requestSmsCode();
			} else if (z2) {
				LayoutInflater from = LayoutInflater.from(this);
				View inflate = from.inflate(R.layout.dialog_manual_purchase, null);
				EditText editText = (EditText) inflate.findViewById(R.id.return_code_entry_input);
				try {
					TextView textView = (TextView) inflate.findViewById(R.id.manual_title);
					TextView textView2 = (TextView) inflate.findViewById(R.id.manual_purchase_step_1);
					TextView textView3 = (TextView) inflate.findViewById(R.id.manual_purchase_step_2);
					// Step texts are formatted from string resources with the request code, both
					// numbers and the chapter label "storyline title #number".
					textView3.setText(String.format(getString(R.string.premium_chapter_manual_step_2), new Object[]{requestCode, defaultSmsNumber, indosatSmsNumber}));
					TextView textView4 = (TextView) inflate.findViewById(R.id.manual_purchase_step_3);
					textView4.setText(String.format(getString(R.string.premium_chapter_manual_step_3), new Object[]{defaultSmsNumber, indosatSmsNumber, this.story.getStorylineTitle() + " #" + this.story.getNumber()}));
					TextView textView5 = (TextView) inflate.findViewById(R.id.manual_purchase_step_4);
					// With the third flag false, the title and first three steps are GONE and only
					// the return-code information remains.
					if (!z3) {
						textView.setVisibility(8);
						textView2.setVisibility(8);
						textView3.setVisibility(8);
						textView4.setVisibility(8);
						textView5.setText(String.format(getString(R.string.payment_return_code_info), new Object[]{this.story.getStorylineTitle() + " #" + this.story.getNumber(), defaultSmsNumber, indosatSmsNumber}));
					}
					// The negative button sends the typed return code through
					// PurchaseCodeDialogListener; the positive button cancels.
					new AlertDialog.Builder(this).setView(inflate).setPositiveButton(android.R.string.cancel, new DismissClickListener2(this)).setNegativeButton(R.string.premium_chapter_manual_send_button, new PurchaseCodeDialogListener(this, editText)).create().show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				String str = "READERAPP READ ";
				// The message body is the fixed prefix followed by requestCode, sent to the number
				// chosen by the payment flag.
				smsManager.sendTextMessage(isIndosatPayment ? indosatSmsNumber : defaultSmsNumber, null, str + requestCode, broadcast, broadcast2);
				try {
					// Turns the loader into a full-screen dark overlay (-1 is MATCH_PARENT for
					// both sizes) with purchase text while the purchase runs; any failure here is
					// ignored so the toast below still shows.
					this.loaderWrapper.setBackgroundResource(R.drawable.overlay_gradient_dark);
					this.loaderWrapper.setVisibility(0);
					this.loaderWrapper.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
					this.loaderWrapper.setOnClickListener(new EmptyClickListener2(this));
					this.loadingText.setText("Puchasing comic ...");
					this.loadingText.setVisibility(0);
					this.loadingProgress.setIndeterminate(true);
					this.purchaseStatusListener.onPurchaseStarted();
				} catch (Exception e2) {
				}
				Toast.makeText(getApplicationContext(), getString(R.string.sms_try_sending), 0).show();
			}
		} catch (Exception e3) {
			Toast.makeText(getApplicationContext(), getString(R.string.sms_sending_failure), 1).show();
			e3.printStackTrace();
		}
	}

	/**
	 * In offline or hybrid mode this returns Ngomik.apiKey instead of the superclass result.
	 * onCreate reads a string back with getLastCustomNonConfigurationInstance and reinstalls it as
	 * Ngomik.apiKey.
	 */
	@Override
	public final Object onRetainCustomNonConfigurationInstance() {
		if (this.offlineMode || this.hybridMode) {
			return Ngomik.apiKey;
		}
		return super.onRetainCustomNonConfigurationInstance();
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	/**
	 * Showing the bars restores the base flags and schedules a hide in 12 s; hiding adds
	 * low-profile and fullscreen flags. The return button is hidden while bars are shown and comes
	 * back on hiding only when the current tab allows it.
	 */
	public final void setSystemUiVisible(boolean visible) {
		int flags = this.systemUiFlags;
		if (visible) {
			this.uiHiddenByUser = false;
		} else {
			flags |= View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN;
			this.uiHiddenByUser = true;
		}
		boolean changed = flags != this.pager.getSystemUiVisibility();
		if (changed || visible) {
			if (this.uiHandler != null && visible) {
				scheduleUiHide(12000);
			}
		}
		if (visible && this.returnFromFullscreenButton.getVisibility() == View.VISIBLE) {
			this.returnFromFullscreenButton.setVisibility(View.INVISIBLE);
		} else if (!visible && this.returnFromFullscreenButton.getVisibility() == View.INVISIBLE && this.pagerButtonVisible) {
			this.returnFromFullscreenButton.setVisibility(View.VISIBLE);
		}
		this.pager.setSystemUiVisibility(flags);
	}

	@Override
	public final void setScrollPosition(int i) {
		if (this.pager != null) {
			this.pager.setCurrentItem(1, true);
		}
	}

	@Override
	public final void setHeaderVisible(boolean visible) {
		setSystemUiVisible(!visible && (this.pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0);
	}

	/**
	 * Slides the comment failure bar in from the top; if the animation cannot be loaded the bar is
	 * just made visible. Nothing happens before the comment dialog has been built.
	 */
	public final void showCommentConnectionError() {
		if (this.commentConnectionFailure != null) {
			if (this.commentNotificationMessage != null) {
				this.commentNotificationMessage.setText("Internet connection error!");
			}
			try {
				Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
				this.commentConnectionFailure.setAnimation(loadAnimation);
				loadAnimation.setAnimationListener(new ShowBarAnimationListener(this));
				this.commentConnectionFailure.startAnimation(loadAnimation);
			} catch (Exception e) {
				this.commentConnectionFailure.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * When skipSmsCodeRequest is set, no code is fetched. A previous request is passed to
	 * cancelRequests(this, true) first, and failures there are ignored.
	 */
	public final void requestSmsCode() {
		if (!this.skipSmsCodeRequest) {
			RequestParams requestParams = new RequestParams();
			requestParams.put("item_id", this.story.getId());
			requestParams.put("google_token", Ngomik.currentUser.getEmailHash());
			if (this.smsCodeRequest != null) {
				try {
					this.smsCodeRequest.cancelRequests(this, true);
					this.smsCodeRequest = null;
				} catch (Exception e) {
				}
			}
			this.smsCodeRequest = RequestFactory.createPostRequest("https://api.readerapp.example/v1/sms/generate_code_story", requestParams, new PurchaseCodeCallback(this));
		}
	}

	@Override
	public final boolean isLocked() {
		return this.isPurchasing;
	}

	@Override
	public final void refresh() {
		this.purchaseStatusListener = null;
	}

	/**
	 * Same pattern as showCommentConnectionError, but for the reader's own failure bar; it does
	 * nothing while the layout is null.
	 */
	public final void showConnectionError() {
		if (this.connectionFailureLayout != null) {
			if (this.connectionFailureMessage != null) {
				this.connectionFailureMessage.setText("Internet connection error!");
			}
			try {
				Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
				this.connectionFailureLayout.setAnimation(loadAnimation);
				loadAnimation.setAnimationListener(new ShowViewAnimationListener(this));
				this.connectionFailureLayout.startAnimation(loadAnimation);
			} catch (Exception e) {
				if (this.connectionFailureLayout != null) {
					this.connectionFailureLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Sends the cover size from resources along with the story id and user hash; skipped once
	 * storyInfoLoaded has been set through its static setter.
	 */
	public final void requestStoryInfo() {
		if (!this.storyInfoLoaded) {
			RequestParams requestParams = new RequestParams();
			String coverHeight = getString(R.string.comic_cover_height);
			requestParams.put("cover_width", getString(R.string.comic_cover_width));
			requestParams.put("cover_height", coverHeight);
			requestParams.put("story_id", this.story.getId());
			requestParams.put("google_token", Ngomik.currentUser.getEmailHash());
			this.storyRequest = RequestFactory.createGetRequest("https://api.readerapp.example/v1/story/{id}".replace("{id}", this.story.getId()), requestParams, new LoadStoryCallback(this));
		}
	}

	@Override
	public final Story getStory() {
		return this.story;
	}

	/**
	 * Requires a story with non-empty content, since content is loaded in the background;
	 * otherwise an alert explains why nothing starts.
	 */
	public final void downloadChapter() {
		if (this.story == null) {
			showAlert("Download Comic Chapter", "Comic Chapter not found !");
		} else if (this.story.getContent() == null || this.story.getContent().isEmpty()) {
			showAlert("Download Comic Chapter", "Please wait while comic chapter pages info is loaded in background !");
		} else {
			StoryFileUtil.startDownload(this, this.story, false, new ChapterDownloadListener(this));
		}
	}

	@Override
	public final boolean isLoaded() {
		return this.offlineReady;
	}

	@Override
	public final boolean isReverseSort() {
		return this.story != null ? this.story.isBought() : this.storyDownloadable;
	}

	@Override
	public final boolean isLoading() {
		return this.isPaidComic;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		String str;
		boolean z;
		boolean z2 = true;
		super.onCreate(bundle);
		// Replaces the default entry transition with a slide in from the left and a fade out.
		overridePendingTransition(R.anim.slide_in_left, android.R.anim.fade_out);
		this.rootLayout = (FrameLayout) FrameLayout.inflate(this, R.layout.activity_read_comic, null);
		setContentView(this.rootLayout);
		// The action bar exists only from Honeycomb on, so the up button is enabled only there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		if (Ngomik.userStore == null) {
			Ngomik.userStore = new UserStore(getApplicationContext());
		}
		// Loading starts here so the ad may be ready by the time onPageSelected checks isLoaded.
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		this.interstitialAd.loadAd(new AdRequest.Builder().build());
		this.comicCoverImage = (ImageView) this.rootLayout.findViewById(R.id.comic_cover_image);
		this.loaderWrapper = (LinearLayout) this.rootLayout.findViewById(R.id.read_comic_loader_wrapper);
		this.comicTitleView = (TextView) this.rootLayout.findViewById(R.id.comic_title);
		this.chapterTitleView = (TextView) this.rootLayout.findViewById(R.id.comic_chapter_title);
		this.authorView = (TextView) this.rootLayout.findViewById(R.id.comic_author);
		this.loadingProgress = (ProgressBar) this.rootLayout.findViewById(R.id.comic_loading_progress);
		this.loadingText = (TextView) this.rootLayout.findViewById(R.id.comic_loading_text);
		View findViewById = this.rootLayout.findViewById(R.id.comic_view_pager_title_strip);
		this.pager = (ReadChapterViewPager) this.rootLayout.findViewById(R.id.comic_view_pager);
		this.pagerAdapter = new TabPagerAdapter(this, this.pager);
		this.pager.setOnPageChangeListener(this);
		// When the stored preference is false, only one page on each side is kept off screen; the
		// default true leaves the pager's own setting.
		if (!(this.pager == null || Ngomik.settingsStore == null || Ngomik.settingsStore.preferences.getBoolean("buffering_comic_page", true))) {
			this.pager.setOffscreenPageLimit(1);
		}
		findViewById.setOnClickListener(new ToggleFullscreenClickListener(this));
		this.returnFromFullscreenButton = (ImageButton) this.rootLayout.findViewById(R.id.return_from_fullscreen);
		this.returnFromFullscreenButton.setOnClickListener(new ToggleBarClickListener(this));
		// Start in the loading state: cover and loader shown, pager GONE until hideLoadingViews or
		// a restore reveals it.
		if (this.comicCoverImage != null) {
			this.comicCoverImage.setVisibility(View.VISIBLE);
		}
		this.loaderWrapper.setVisibility(View.VISIBLE);
		this.pager.setVisibility(View.GONE);
		this.connectionFailureLayout = (LinearLayout) this.rootLayout.findViewById(R.id.connection_failure_notification);
		this.connectionFailureLayout.setVisibility(View.GONE);
		this.connectionFailureMessage = (TextView) this.rootLayout.findViewById(R.id.notification_message);
		((FontAwesomeButton) findViewById(R.id.button_retry)).setOnClickListener(new StoryRetryClickListener(this));
		((FontAwesomeButton) findViewById(R.id.button_close)).setOnClickListener(new HidePanelClickListener(this));
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(this));
		Object lastNonConfigurationInstance = getLastCustomNonConfigurationInstance();
		String retained = (String) lastNonConfigurationInstance;
		if (retained != null && retained.length() > 0) {
			Ngomik.apiKey = retained;
		}
		Intent intent = getIntent();
		// Reset before any restore so a fresh launch always starts unlocked.
		this.isPurchasing = false;
		// Restore path: the story comes from the saved bundle and a missing story ends the
		// activity.
		if (bundle != null) {
			this.adsChecked = bundle.getBoolean("ads_visibility_checked", false);
			this.story = (Story) bundle.getParcelable("comic_detail");
			if (this.story != null) {
				this.comicTitleView.setText(this.story.getStorylineTitle() + "\n#" + this.story.getNumber());
				this.chapterTitleView.setText(this.story.getTitle());
				this.authorView.setText("by " + this.story.getAuthorName());
				ImageLoader.getInstance().displayImage(this.story.getCover(), this.comicCoverImage, Ngomik.imageOptions);
				// Content already present, or a cached string available, means pages can be shown
				// at once, so the loading screen is skipped.
				if (!(this.story.getContent() == null || this.story.getContent().isEmpty()) || (Ngomik.apiKey != null && Ngomik.apiKey.length() > 0)) {
					if (this.comicCoverImage != null) {
						this.comicCoverImage.setVisibility(8);
					}
					if (this.loaderWrapper != null) {
						this.loaderWrapper.setVisibility(8);
					}
					if (this.pager != null) {
						this.pager.setVisibility(0);
					}
				}
				this.resultData = bundle.getString("result_data", "");
				this.offlineMode = bundle.getBoolean("offline_mode", false);
				this.hybridMode = bundle.getBoolean("hybrid_mode", false);
				this.isPurchasing = bundle.getBoolean("is_purchasing", false);
				this.isPaidComic = bundle.getBoolean("is_purchasing", false);
				// A non-blank price overrides the restored flag: "0" is free and any other value
				// is paid; a blank or null price keeps the restored value.
				if (this.story.getPrice() != null && !this.story.getPrice().trim().isEmpty()) {
					if (this.story.getPrice().equals("0")) {
						z = false;
					} else {
						z = true;
					}
					this.isPaidComic = z;
				}
				requestCode = bundle.getString("request_code", "");
				returnCode = bundle.getString("return_code", "");
				this.commentChapter = bundle.getString("comment_chapter", "");
				this.commentPage = bundle.getInt("comment_page", 1);
				this.chapterPage = bundle.getInt("chapter_current_page", 0);
				boolean z3 = bundle.getBoolean("show_comment_dialog", false);
				isIndosatPayment = bundle.getBoolean("is_indosat_payment", false);
				// Rebuilds the comment list from the saved JSON; a parse failure is ignored and
				// leaves the new adapter empty.
				if (this.resultData != null && !this.resultData.trim().equals("")) {
					try {
						this.commentAdapter = new CommentListAdapter(this, R.layout.list_comic_comment);
						appendComments(new JSONArray(this.resultData));
					} catch (Exception e) {
					}
				}
				this.seriesChapterListData = bundle.getString("series_chapter_list_data", "");
				// Offline restore: without a cached string the chapter file is reopened, and a
				// missing file ends the activity; with one, the cached pages are shown and the
				// saved tab is reselected.
				if (this.offlineMode) {
					if (Ngomik.apiKey == null || Ngomik.apiKey.length() <= 0) {
						// Path example: storyline "A.B: C", title "Ch/1", number "3" gives
						// ".../Pelrilio/A B  C/#3 Ch 1.ngs". Each of . , : / \ becomes a space.
						String str2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/" + this.story.getStorylineTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + "/";
						str = this.story.getTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + ".ngs";
						str2 = str2 + "#" + this.story.getNumber().trim() + " " + str;
						Toast.makeText(this, "Restoring your offline story...", 1).show();
						if (StoryFileUtil.fileExists(str2)) {
							StoryFileUtil.openOfflineStory(this, str2, new OfflineStoryLoadListener(this), false);
						} else {
							finish();
						}
					} else {
						this.offlineReady = true;
						showCachedStory();
						// The bounds check keeps a stale index from being applied, for example
						// chapterPage 2 when only two tabs were added.
						if (!(this.pager == null || this.pagerAdapter == null || this.chapterPage >= this.pagerAdapter.tabs.size())) {
							this.pager.setCurrentItem(this.chapterPage);
						}
					}
				} else {
					// Hybrid restore: a cached string whose length matches the content is reused;
					// otherwise the local file is reopened, falling back to a network request when
					// no file exists.
					if (this.hybridMode) {
						if (Ngomik.apiKey != null && this.story.getContent() != null && Ngomik.apiKey.length() == this.story.getContent().length()) {
							this.offlineReady = true;
							showRestoredStory();
							if (!(this.pager == null || this.pagerAdapter == null || this.chapterPage >= this.pagerAdapter.tabs.size())) {
								this.pager.setCurrentItem(this.chapterPage);
							}
						} else {
							str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/" + this.story.getStorylineTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + "/";
							String replace = this.story.getTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + ".ngs";
							String str3 = str + replace;
							String str4 = str + "#" + this.story.getNumber().trim() + " " + replace;
							// Files saved under the old name get the chapter number prefix
							if (StoryFileUtil.fileExists(str3)) {
								File file = new File(str4);
								new File(str3).renameTo(file);
							}
							Toast.makeText(this, "Restoring your offline comic chapter pages...", 1).show();
							if (StoryFileUtil.fileExists(str4)) {
								StoryFileUtil.openOfflineStory(this, str4, new OfflineComicFallbackListener(this), false);
							} else {
								requestStoryInfo();
							}
						}
					} else if (this.story.getContent() == null || this.story.getContent().isEmpty()) {
						requestStoryInfo();
					} else {
						showStoryPages();
					}
					// The comment dialog is reopened only on this online and hybrid path, using
					// the saved chapter id.
					if (z3) {
						showCommentDialog(this.commentChapter);
					}
				}
			} else {
				finish();
			}
		} else if (intent != null) {
			// A fresh launch clears the static codes so a code from an earlier chapter is not
			// reused.
			requestCode = "";
			returnCode = "";
			Story story = (Story) intent.getParcelableExtra("comic_offline");
			// A local chapter passed as "comic_offline" opens in offline mode from the cached
			// string, is treated as free, and skips the loading screen.
			if (story != null) {
				this.comicTitleView.setText(story.getStorylineTitle() + "\n#" + story.getNumber());
				this.chapterTitleView.setText(story.getTitle());
				this.authorView.setText("by " + story.getAuthorName());
				if (this.comicCoverImage != null) {
					this.comicCoverImage.setVisibility(8);
				}
				if (this.loaderWrapper != null) {
					this.loaderWrapper.setVisibility(8);
				}
				if (this.pager != null) {
					this.pager.setVisibility(0);
				}
				this.offlineMode = true;
				this.story = story;
				this.isPaidComic = false;
				this.offlineReady = true;
				showCachedStory();
			} else {
				this.offlineMode = false;
				// Online launch: the chapter comes from the "storyline_data" extra, and any price
				// other than "0" marks it paid.
				this.story = (Story) intent.getParcelableExtra("storyline_data");
				this.comicTitleView.setText(this.story.getStorylineTitle() + "\n#" + this.story.getNumber());
				this.chapterTitleView.setText(this.story.getTitle());
				this.authorView.setText("by " + this.story.getAuthorName());
				ImageLoader.getInstance().displayImage(this.story.getCover(), this.comicCoverImage, Ngomik.imageOptions);
				if (this.story.getPrice().equals("0")) {
					z2 = false;
				}
				this.isPaidComic = z2;
				String str5 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/" + this.story.getStorylineTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + "/";
				String replace2 = this.story.getTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + ".ngs";
				String str3 = str5 + replace2;
				str = str5 + "#" + this.story.getNumber().trim() + " " + replace2;
				// Files saved under the old name get the chapter number prefix
				if (StoryFileUtil.fileExists(str3)) {
					File file = new File(str);
					new File(str3).renameTo(file);
				}
				// An existing local file switches to hybrid mode and is opened; otherwise the
				// chapter info is requested from the server.
				if (StoryFileUtil.fileExists(str)) {
					this.hybridMode = true;
					StoryFileUtil.openOfflineStory(this, str, new OfflineComicLoadListener(this), false);
				} else {
					requestStoryInfo();
				}
			}
		} else {
			finish();
		}
		// The title is the storyline title, or the chapter title when that is blank, with
		// "#number" as subtitle; any failure here is ignored.
		try {
			if (this.story.getStorylineTitle().trim().isEmpty()) {
				getActionBar().setTitle(this.story.getTitle());
			} else {
				getActionBar().setTitle(this.story.getStorylineTitle());
			}
			getActionBar().setSubtitle("#" + this.story.getNumber());
			if (!(this.interstitialAd == null || this.story == null)) {
				// The ad listener receives the chapter id.
				this.interstitialAd.setAdListener(new AdClickListener(this, this.story.getId()));
			}
		} catch (Exception e2) {
		}
		// Free or bought chapters only decide whether downloading is offered; the menu usually
		// does not exist yet, and onCreateOptionsMenu sets that item itself.
		if (!this.isPaidComic || this.story.isBought()) {
			this.storyDownloadable = this.story.isBought();
			try {
				if (this.storyDownloadable) {
					this.optionsMenu.findItem(R.id.action_download).setVisible(true);
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}
		} else {
			// Paid, unbought chapters listen for the sent and delivered results of the purchase
			// SMS and for incoming SMS.
			this.smsSentReceiver = new SmsSendReceiver(this);
			registerReceiver(this.smsSentReceiver, new IntentFilter("SMS_SENT"));
			this.smsDeliveredReceiver = new SmsDeliveryReceiver(this);
			registerReceiver(this.smsDeliveredReceiver, new IntentFilter("SMS_DELIVERED"));
			this.smsReceiver = new PurchaseSmsReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
			// A higher priority places this receiver ahead of lower-priority receivers in the
			// ordered SMS broadcast.
			intentFilter.setPriority(100001);
			registerReceiver(this.smsReceiver, intentFilter);
			// A code is requested when either code is blank, so a restore with both codes present
			// sends nothing.
			if (returnCode.trim().equals("") || requestCode.trim().equals("")) {
				requestSmsCode();
			}
		}
		// The storyline is requested only when no chapter list is stored, a storyline id exists
		// and no earlier response was recorded; any older storyline request is cancelled first.
		if ((this.seriesChapterListData == null || this.seriesChapterListData.trim().isEmpty()) && this.story.getStorylineId() != null && !this.story.getStorylineId().trim().equals("") && !this.storylineRequested && this.story.getStorylineId() != null && !this.story.getStorylineId().trim().equals("")) {
			RequestParams requestParams = new RequestParams();
			if (this.storylineRequest != null) {
				this.storylineRequest.cancelRequests(this, true);
				this.storylineRequest = null;
			}
			this.storylineRequest = RequestFactory.createGetRequest("https://api.readerapp.example/v1/storyline/{id}".replace("{id}", this.story.getStorylineId()), requestParams, new StoryActivityResponseHandler(this));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.read_comic, menu);
		this.optionsMenu = menu;
		if (!this.offlineMode) {
			if (this.story != null && this.story.getContent() != null && !this.story.getContent().isEmpty()) {
				menu.findItem(R.id.action_thumbsup).setVisible(true);
				menu.findItem(R.id.action_comment).setVisible(true);
				menu.findItem(R.id.action_download).setVisible(true);
				menu.findItem(R.id.action_other_chapter).setVisible(true);
			} else {
				menu.findItem(R.id.action_thumbsup).setVisible(false);
				menu.findItem(R.id.action_comment).setVisible(false);
				menu.findItem(R.id.action_download).setVisible(false);
				menu.findItem(R.id.action_other_chapter).setVisible(false);
			}
		}
		if (this.story.getStorylineId() == null || this.story.getStorylineId().trim().equals("")) {
			menu.findItem(R.id.action_goto_comic).setVisible(false);
			menu.findItem(R.id.action_subscribe_comic).setVisible(false);
		} else {
			menu.findItem(R.id.action_goto_comic).setVisible(true);
			menu.findItem(R.id.action_subscribe_comic).setVisible(true);
		}
		// Runs last so it overrides the earlier choice: for example, a paid chapter that is not
		// bought never offers download, while a bought one keeps it.
		if (this.offlineReady || (this.isPaidComic && !isReverseSort())) {
			menu.findItem(R.id.action_download).setVisible(false);
		}
		return true;
	}

	@Override
	public void onDestroy() {
		// Each receiver is unregistered only if onCreate registered it, then nulled.
		if (this.smsReceiver != null) {
			unregisterReceiver(this.smsReceiver);
			this.smsReceiver = null;
		}
		if (this.smsSentReceiver != null) {
			unregisterReceiver(this.smsSentReceiver);
			this.smsSentReceiver = null;
		}
		if (this.smsDeliveredReceiver != null) {
			unregisterReceiver(this.smsDeliveredReceiver);
			this.smsDeliveredReceiver = null;
		}
		// Each request still held is passed to cancelRequests(this, true) so its callback does not
		// reach a destroyed activity.
		if (this.storyRequest != null) {
			this.storyRequest.cancelRequests(this, true);
		}
		if (this.smsCodeRequest != null) {
			this.smsCodeRequest.cancelRequests(this, true);
		}
		if (this.commentRequest != null) {
			this.commentRequest.cancelRequests(this, true);
		}
		if (this.commentPostRequest != null) {
			this.commentPostRequest.cancelRequests(this, true);
		}
		if (this.thumbsUpRequest != null) {
			this.thumbsUpRequest.cancelRequests(this, true);
		}
		if (this.buyRequest != null) {
			this.buyRequest.cancelRequests(this, true);
		}
		if (this.purchaseRequest != null) {
			this.purchaseRequest.cancelRequests(this, true);
		}
		if (this.storylineRequest != null) {
			this.storylineRequest.cancelRequests(this, true);
		}
		// The shared string is cleared only when this activity ran in offline or hybrid mode and
		// StoryFileUtil.offlineMode is false.
		if (!(StoryFileUtil.offlineMode || (!this.offlineMode && !this.hybridMode))) {
			Ngomik.apiKey = null;
		}
		ImageLoader.getInstance().stop();
		System.gc();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		// Up navigation simply closes the reader.
		if (itemId == android.R.id.home) {
			finish();
			return true;
		} else if (itemId == R.id.action_comment) {
			showCommentDialog(this.story.getId());
		} else if (itemId == R.id.action_thumbsup) {
			// Thumbs up requires a non-blank chapter id, sent trimmed along with the user hash.
			String id = this.story.getId();
			if (id == null || id.trim().equals("")) {
				showAlert("Kirim Jempol", "ID dari komik tidak boleh kosong !");
			} else {
				RequestParams requestParams = new RequestParams();
				requestParams.put("google_token", Ngomik.currentUser.getEmailHash());
				requestParams.put("item_id", id.trim());
				this.thumbsUpRequest = RequestFactory.createPostRequest("https://api.readerapp.example/v1/users/thumbsupstory", requestParams, new RatingCallback(this));
			}
		} else if (itemId == R.id.action_download) {
			downloadChapter();
		} else if (itemId == R.id.action_goto_comic) {
			if (this.story != null) {
				Intent intent = new Intent(this, StorylineActivity.class);
				intent.putExtra("series_data", this.story.toStoryline());
				startActivity(intent);
			}
		} else if (itemId == R.id.action_subscribe_comic) {
			// Ignored while a subscribe request is pending; an already subscribed storyline only
			// shows an alert.
			if (!(this.story == null || this.subscribePending)) {
				if (this.story.toStoryline().isSubscribed()) {
					showAlert("Subscribe Comic", "You already subscibed to this comic!");
				} else {
					RequestParams requestParams = new RequestParams();
					requestParams.put("item_id", this.story.toStoryline().getId());
					// The user's id is placed into the path; the request handle is not stored in
					// any field.
					String url = "https://api.readerapp.example/v1/users/{id}/subscribestoryline".replace("{id}", "" + Ngomik.currentUser.getId());
					RequestFactory.createPostRequest(url, requestParams, new SubscribeResponseHandler(this));
				}
			}
		} else if (itemId == R.id.action_other_chapter) {
			// Jumps to the last tab, which holds the chapter list whenever a storyline tab was
			// added; with one tab or none nothing moves.
			if (!(this.pager == null || this.pagerAdapter == null || this.pagerAdapter.tabs.size() <= 1)) {
				this.pager.setCurrentItem(this.pagerAdapter.tabs.size() - 1, true);
			}
		}
		// Every item except home also passes to the superclass, whose result is returned.
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	protected void onPostCreate(Bundle bundle) {
		super.onPostCreate(bundle);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the screen hides the bars 1.5 s later, replacing any pending hide.
		scheduleUiHide(1500);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		// The keys written here are the ones onCreate reads on restore, so a key renamed on one
		// side must be renamed on the other.
		super.onSaveInstanceState(bundle);
		bundle.putString("result_data", this.resultData);
		bundle.putParcelable("comic_detail", this.story);
		bundle.putBoolean("offline_mode", this.offlineMode);
		bundle.putBoolean("hybrid_mode", this.hybridMode);
		bundle.putBoolean("is_purchasing", this.isPurchasing);
		bundle.putBoolean("is_purchasing", this.isPaidComic);
		// The static codes are saved too, so they survive when the process is recreated.
		bundle.putString("request_code", requestCode);
		bundle.putString("return_code", returnCode);
		bundle.putString("comment_chapter", this.commentChapter);
		bundle.putInt("comment_page", this.commentPage);
		// Records whether comments were open so onCreate can reopen the dialog.
		bundle.putBoolean("show_comment_dialog", this.commentDialog != null && this.commentDialog.isShowing());
		bundle.putString("series_chapter_list_data", this.seriesChapterListData == null ? "" : this.seriesChapterListData);
		bundle.putInt("chapter_current_page", this.chapterPage);
		bundle.putBoolean("ads_visibility_checked", this.adsChecked);
		bundle.putBoolean("is_indosat_payment", isIndosatPayment);
	}

	@Override
	public final String getChapterListData() {
		return this.seriesChapterListData;
	}
}
