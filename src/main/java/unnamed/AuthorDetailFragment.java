/*
 * Shows one author's profile header and storyline list, either as a dialog without a title bar or
 * as an embedded fragment. It starts from a parcelled Author or an id. onCreate settles the id,
 * and onCreateView builds the list with its header and calls loadAuthor. AuthorResponseHandler
 * then writes the fetched author and storylines back into the package-private fields shared with
 * the link and item listeners. A failed load slides in a connection-failure panel with retry and
 * close buttons. onStop cancels the request and empties the list, and onStart refills it from the
 * held author and reloads when no request is pending.
 */
package unnamed;

import com.loopj.android.http.RequestParams;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.model.Author;
import com.pelrilio.view.FontAwesomeButton;

public final class AuthorDetailFragment extends DialogFragment {
	/**
	 * Handle of the author GET; onStop nulls it after cancelling, and that null is what makes
	 * onStart load again.
	 */
	private RequestHandle request;
	private View rootView;
	Context context;
	ListView seriesList;
	SeriesListAdapter seriesAdapter;
	View emptyView, metaWrapper;
	private View headerView;
	private TextView notificationMessage;
	TextView displayName, info, seriesHeader, linkWww, linkFacebook, linkTwitter;
	ImageView avatar;
	LinearLayout connectionFailurePanel;
	private String authorId;
	Author author;
	/**
	 * True once this fragment has built its own dialog; AuthorResponseHandler then leaves the
	 * activity's progress spinner alone.
	 */
	boolean isDialogShown = false;

	BitmapCallback imageLoadListener = new ThumbnailImageListener();

	/**
	 * Only author_data is set here, so onCreate finds an empty author_id and falls back to the
	 * author's own id.
	 */
	public static AuthorDetailFragment newInstance(Author author) {
		AuthorDetailFragment f = new AuthorDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable("author_data", author);
		f.setArguments(args);
		return f;
	}

	public static AuthorDetailFragment newInstance(String authorId) {
		AuthorDetailFragment f = new AuthorDetailFragment();
		Bundle args = new Bundle();
		args.putString("author_id", authorId);
		f.setArguments(args);
		return f;
	}

	final void loadAuthor() {
		RequestParams params = new RequestParams();
		// The id goes into the path unescaped; an empty id gives the bare authors path ending in a
		// slash.
		final String url = "https://api.comics.example/v1/authors/{id}".replace("{id}", this.authorId);

		AuthorResponseHandler jsonResponse = new AuthorResponseHandler(this);
		this.request = RequestFactory.createGetRequest(url, params,
				jsonResponse);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	    Dialog dialog = super.onCreateDialog(savedInstanceState);
		// requestFeature must run before the window gets its content, so it is done here, before
		// the dialog is returned.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.isDialogShown = true;
	    return dialog;
	}

	public final void showConnectionError() {
		// Does nothing until onCreateView has looked up the panel.
		if (this.connectionFailurePanel != null) {
			if (this.notificationMessage != null) {
				this.notificationMessage.setText("Internet connection error!");
			}
			
			try {
				Animation anim = AnimationUtils.loadAnimation(this.context,
						R.anim.slide_in_top);
				this.connectionFailurePanel.setAnimation(anim);

				// If loading or starting the animation throws, the catch shows the panel at once
				// without animation.
				anim.setAnimationListener(new ShowAnimationListener(this));
				this.connectionFailurePanel.startAnimation(anim);
			} catch (Exception ex) {
				this.connectionFailurePanel.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (this.getArguments() != null) {
			this.authorId = getArguments().getString("author_id", "");
			this.author = getArguments().getParcelable("author_data");

			// Only a blank id is replaced, so an explicit author_id wins even when an author is
			// also passed.
			if (this.author != null && this.author.getId() != null &&
					this.authorId != null && this.authorId.trim().isEmpty()) {
				this.authorId = this.author.getId();
			}
		}
		
		// Kept apart from getActivity() because onStop sets it to null and onStart sets it again.
		this.context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		this.rootView = inflater.inflate(R.layout.fragment_author, container,
				false);
		this.connectionFailurePanel = (LinearLayout)this.rootView
				.findViewById(R.id.connection_failure_notification);
		this.connectionFailurePanel.setVisibility(View.GONE);
		this.notificationMessage = (TextView)this.rootView
				.findViewById(R.id.notification_message);
		final FontAwesomeButton retryButton = (FontAwesomeButton)this.rootView
				.findViewById(R.id.button_retry);
		retryButton.setOnClickListener(new RetryClickListener(this));
		final FontAwesomeButton closeButton = (FontAwesomeButton)this.rootView
				.findViewById(R.id.button_close);
		closeButton.setOnClickListener(new CloseClickListener(this));

		// get header view so we can inflate dynamic data
		this.headerView = LinearLayout.inflate(this.context,
				R.layout.header_author_series_list, null);
		this.seriesHeader = (TextView)this.headerView
				.findViewById(R.id.comic_series_header);
		this.avatar = (ImageView)this.headerView
				.findViewById(R.id.author_avatar);
		this.metaWrapper = this.headerView
				.findViewById(R.id.author_meta_wrapper);
		this.displayName = (TextView)this.headerView
				.findViewById(R.id.author_display_name);
		this.info = (TextView)this.headerView.findViewById(R.id.author_info);
		this.linkWww = (TextView)this.headerView
				.findViewById(R.id.author_link_www);
		this.linkFacebook = (TextView)this.headerView
				.findViewById(R.id.author_link_facebook);
		this.linkTwitter = (TextView)this.headerView
				.findViewById(R.id.author_link_twitter);
		
		this.linkWww.setOnClickListener(new WebsiteLinkListener(this));
		this.linkFacebook.setOnClickListener(new FacebookLinkListener(this));
		this.linkTwitter.setOnClickListener(new TwitterLinkListener(this));

		this.seriesList = (ListView)this.rootView
				.findViewById(R.id.author_series_list);
		this.emptyView = this.rootView.findViewById(R.id.empty_list_view);

		this.seriesList.setEmptyView(this.emptyView);
		// The header is added as a non-selectable first row, so position 0 is the header and
		// adapter items start at position 1; SeriesItemClickListener corrects for this.
		this.seriesList.addHeaderView(this.headerView, null, false);
		
		this.seriesList.setOnItemClickListener(new SeriesItemClickListener(this));

		// Starts empty; the response handler or onStart fills it.
		this.seriesAdapter = new SeriesListAdapter(this.context,
				R.layout.list_item_series_small, "", false, 0);
		this.seriesList.setAdapter(this.seriesAdapter);

		// start downloading
		this.loadAuthor();

		return this.rootView;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// onStop clears the context and the list and cancels the request; coming back (from a
		// storyline) restores both and loads the author again.
		this.context = getActivity();
		// Refills only an emptied list, using the author from the last response or from the
		// arguments.
		if (this.author != null && this.seriesAdapter.isEmpty()) {
			this.seriesAdapter.addAll(this.author.getStorylines());
		}
		// On the first start the load in onCreateView has already set the request, so no second
		// request goes out.
		if (this.request == null) {
			this.loadAuthor();
		}
	}

	@Override
	public void onStop() {
		if (this.request != null) {
			// Runs before the context is cleared below, because the cancel call is given that
			// context.
			this.request.cancelRequests(this.context, true);
			// onStart loads again what this cancels.
			this.request = null;
		}

		if (this.connectionFailurePanel != null) {
			this.connectionFailurePanel.clearAnimation();
		}

		this.seriesAdapter.clear();
		this.seriesAdapter.notifyDataSetChanged();
		this.context = null;

		super.onStop();
	}
}
