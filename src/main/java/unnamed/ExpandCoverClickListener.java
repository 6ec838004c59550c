package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pelrilio.R;
import com.pelrilio.activity.StorylineActivity;

/**
 * Toggles the story info panel between shown and collapsed, and swaps the toggle button's icon to
 * match. The activity's header-hidden flag records the current state, and each click flips it.
 * Sideways rotations resize the panel's width, and upright ones resize its height. Shown means 220
 * dp wide or the cover detail height; collapsed means 0 in that dimension.
 */
public final class ExpandCoverClickListener implements View.OnClickListener {
	
	private StorylineActivity activity;
	private ImageButton button;
	
	public ExpandCoverClickListener(StorylineActivity storylineActivity,
			ImageButton imageButton)
	{
		activity = storylineActivity;
		button = imageButton;
	}
	
	@Override
	public final void onClick(View v)
	{
		// With no info layout the click does nothing, and the header flag keeps its value.
		if (activity.getInfoLayout() != null)
		{
			WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			// At the 90 and 270 degree rotations the display is turned sideways. There the
			// panel is sized by width: 220 dp wide, full height.
			// Otherwise it is sized by height.
			int rotation = wm.getDefaultDisplay().getRotation();
			
			// The flag is read before it is flipped. A hidden header is therefore expanded here,
			// and a visible one is collapsed in the else branch.
			if (activity.isHeaderHidden())
			{
				activity.setHeaderHidden(false);
				if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
					{
						activity.getInfoLayout().setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.get220DpInPixels(activity, 220), ViewGroup.LayoutParams.FILL_PARENT));
						button.setImageResource(R.drawable.ic_action_previous_item);
					}
				else
					{
						activity.getInfoLayout().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int)activity.getResources().getDimension(R.dimen.comic_cover_detail_height)));
						button.setImageResource(R.drawable.ic_action_collapse);
					}
			}
			else
			{
				activity.setHeaderHidden(true);
				if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
					{
						// A width of 0 collapses the panel sideways while its layout stays in
						// place, so the next click can widen it again.
						activity.getInfoLayout().setLayoutParams(new RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.FILL_PARENT));
						button.setImageResource(R.drawable.ic_action_next_item);
					}
				else
					{
						activity.getInfoLayout().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0));
						button.setImageResource(R.drawable.ic_action_expand);
					}
			}
		}
	}
}
