package com.pelrilio.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.pelrilio.R;
import com.pelrilio.model.Author;

import unnamed.AuthorDetailFragment;

/**
 * One author's page, or the user's own profile: hosts AuthorDetailFragment for the extra
 * author_id. The title is the extra custom_title, else the author's name once it has loaded.
 */
public class AuthorActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// AuthorResponseHandler toggles the title bar spinner, which shows only with this feature.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_author);
		if (getIntent().getStringExtra("custom_title") != null) {
			setTitle(getIntent().getStringExtra("custom_title"));
		}
		// A restored activity gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container,
					AuthorDetailFragment.newInstance(getIntent().getStringExtra("author_id"))).commit();
		}
	}

	public final void onAuthorLoaded(Author author) {
		if (getIntent().getStringExtra("custom_title") == null) {
			setTitle(author.getDisplayName());
		}
	}
}
