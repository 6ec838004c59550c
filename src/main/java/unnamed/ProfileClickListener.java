/*
 * Opens AuthorActivity for Ngomik.currentUser when the profile area is tapped, passing the user's
 * id and the fixed title "My Profile" as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelrilio.activity.AuthorActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.fragment.NavigationDrawerFragment;

// Click listener for profile container
public final class ProfileClickListener implements View.OnClickListener {
    private NavigationDrawerFragment fragment;

    public ProfileClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when currentUser is null, so taps before a user is set are ignored.
        if (Ngomik.currentUser != null) {
            // Trigger User Profile Screen
            Intent intent = new Intent(this.fragment.getActivity(), AuthorActivity.class);
            intent.putExtra("custom_title", "My Profile");
            intent.putExtra("author_id", Ngomik.currentUser.getId());
            this.fragment.startActivity(intent);
        }
    }
}
