/*
 * Settings screen with a curated-content toggle and an end-session button. newInstance stores a
 * section number, which onAttach reports to a HomeActivity host. CuratedSwitchListener persists
 * each toggle change and updates the home screen. EndSessionListener opens the sign-out
 * confirmation.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelrilio.R;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;

public final class SettingsFragment extends Fragment
{
    private static final String ARG_SECTION_NUMBER = "section_number";
    private View rootView;
    private ToggleButton curatedSwitch;

    public static SettingsFragment newInstance(int sectionNumber)
    {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            ((HomeActivity)activity).onSectionAttached(getArguments().getInt(ARG_SECTION_NUMBER));
            return;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        TextView title = (TextView)rootView.findViewById(R.id.setting_content_title);
        // The section title is set in code rather than taken from the layout.
        title.setText("Curated content");
        LinearLayout contentPanel = (LinearLayout)rootView.findViewById(R.id.setting_content_container);
        curatedSwitch = (ToggleButton)rootView.findViewById(R.id.curated_switch_togle);
        // The listener is attached before the stored value is applied below.
        curatedSwitch.setOnCheckedChangeListener(new CuratedSwitchListener(this));
        ((Button)rootView.findViewById(R.id.end_session_button)).setOnClickListener(new EndSessionListener(this));
        // setChecked fires the listener only when the value differs from the current state; it
        // then rewrites the same preference and refreshes the profile text. Without a settings
        // store, the switch keeps its layout default.
        if (Ngomik.settingsStore != null)
        {
            curatedSwitch.setChecked(Ngomik.settingsStore.isCuratedContent());
        }
        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }
}
