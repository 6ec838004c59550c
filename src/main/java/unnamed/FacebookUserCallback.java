/*
 * After the Graph user request completes, stores the user's Facebook id, hides the activity's
 * progress and signs in with the id, name and stored Facebook token. A fixed placeholder is sent
 * when no token is stored.
 */
package unnamed;

import com.facebook.Request.GraphUserCallback;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.pelrilio.activity.AccountHelperActivity;
import com.pelrilio.app.Ngomik;

final class FacebookUserCallback implements GraphUserCallback
{
	private AccountHelperFragment fragment;
	
	FacebookUserCallback(AccountHelperFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
    public final void onCompleted(GraphUser user, Response response) {
		// Assumes a non-null user and a fragment attached to an AccountHelperActivity.
		Ngomik.userStore.setFacebookId(user.getId());
		((AccountHelperActivity)this.fragment.getActivity()).hideProgress();
        String fbToken = Ngomik.userStore.getFacebookToken();
        ((AccountHelperActivity)
        		this.fragment.getActivity()).signInWithFacebook(user.getId(),
        				user.getName(), fbToken == null ? "unknownfbtoken" :
        					fbToken);
    }
}
