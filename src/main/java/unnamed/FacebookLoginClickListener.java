/*
 * Starts a Facebook read-permission login for the account fragment, always reporting to the
 * fragment's sessionCallback. An active session that is not closed is first closed and its token
 * cleared. After that, a session that is opened or closed is replaced through openActiveSession,
 * and any other session is opened for reading. Without an active session, a new one is created and
 * made active before the same check runs.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.Session;

final class FacebookLoginClickListener implements OnClickListener
{
	private AccountHelperFragment fragment;
	
	FacebookLoginClickListener(AccountHelperFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// start Facebook Login
	    Session session = Session.getActiveSession();
	    if (session != null) {
	        if (!session.isClosed()) {
	            session.closeAndClearTokenInformation();
	        }
	        
	        if (session.isOpened() || session.isClosed()) {
	        	Session.openActiveSession(this.fragment.getActivity(),
	        			this.fragment, true, fragment.sessionCallback);
	        } else {
	        	session.openForRead(new Session
	        			.OpenRequest(this.fragment)
	        				.setCallback(fragment.sessionCallback));
	        }
	    } else {
	        session = new Session(this.fragment.getActivity());
	        Session.setActiveSession(session);

	        if (session.isOpened() || session.isClosed()) {
	        	Session.openActiveSession(this.fragment.getActivity(),
	        			this.fragment, true, fragment.sessionCallback);
	        } else {
	        	session.openForRead(new Session
	        			.OpenRequest(this.fragment)
	        				.setCallback(fragment.sessionCallback));
	        }
	    }
	}
}
