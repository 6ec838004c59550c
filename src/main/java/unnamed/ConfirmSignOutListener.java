/*
 * Handles the Ok button of the sign-out dialog built by EndSessionListener, ending the session
 * through the host activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelrilio.activity.HomeActivity;

final class ConfirmSignOutListener implements DialogInterface.OnClickListener
{
    private EndSessionListener clickListener;

    ConfirmSignOutListener(EndSessionListener endSessionListener)
    {
        this.clickListener = endSessionListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Only a HomeActivity host can end the session; with any other activity, or none, the
        // click does nothing.
        if ((this.clickListener.fragment.getActivity() instanceof HomeActivity))
        {
            ((HomeActivity)this.clickListener.fragment.getActivity()).endSession();
        }
    }
}
