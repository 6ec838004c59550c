/*
 * Dialog button listener that opens the terms page, whose address is a string resource, in any app
 * that handles a view intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelrilio.R;
import com.pelrilio.activity.HomeActivity;

public final class TermsClickListener implements DialogInterface.OnClickListener {
	
	private HomeActivity activity;
	
	public TermsClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The address comes from resources, so changing it needs no code change.
		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_url)));
        activity.startActivity(browser);
	}
}
