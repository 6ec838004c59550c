package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.Session;

final class FacebookLoginClickListener implements OnClickListener
{
	private AccountHelperFragment f;
	
	FacebookLoginClickListener(AccountHelperFragment f)
	{
		this.f = f;
	}

	@Override
	public final void onClick(View v) {
		// start Facebook Login
	    Session session = Session.getActiveSession();
	    if (session != null) {
	        // Any session that is not yet closed is closed and its cached token cleared, so every
	        // click starts a fresh login.
	        if (!session.isClosed()) {
	            session.closeAndClearTokenInformation();
	        }
	        
	        // A closed Session cannot be reopened, so a new active session is opened through the
	        // fragment with its callback.
	        if (session.isOpened() || session.isClosed()) {
	        	Session.openActiveSession(this.f.getActivity(),
	        			this.f, true, f.sessionCallback);
	        } else {
	        	session.openForRead(new Session
	        			.OpenRequest(this.f)
	        				.setCallback(f.sessionCallback));
	        }
	    } else {
	        // With no active session, one is created for the activity and registered before it is
	        // opened.
	        session = new Session(this.f.getActivity());
	        Session.setActiveSession(session);

	        if (session.isOpened() || session.isClosed()) {
	        	Session.openActiveSession(this.f.getActivity(),
	        			this.f, true, f.sessionCallback);
	        } else {
	        	session.openForRead(new Session
	        			.OpenRequest(this.f)
	        				.setCallback(f.sessionCallback));
	        }
	    }
	}
}
