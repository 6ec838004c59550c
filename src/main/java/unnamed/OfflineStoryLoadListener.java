/*
 * Handles the outcome of reading an offline story, with no online fallback. Cancel and every
 * failure show a toast and finish the activity. On success the activity is marked offline-ready,
 * the cached story is shown, and the pager moves to the saved chapter page when that index is
 * within the tab count. onStoryFound does nothing.
 */
package unnamed;

import android.widget.Toast;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.model.Story;

public final class OfflineStoryLoadListener implements OfflineReadListener {

	private StoryActivity activity;
	
	public OfflineStoryLoadListener(StoryActivity storyActivity) {
		activity = storyActivity;
	}
	
	@Override
	public void onCanceled()
	{
		Toast.makeText(activity, "Reading offline story canceled!", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onFileNotFound(String path)
	{
		Toast.makeText(activity, "Offline story file not found!", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onFileCorrupt(String path, String title)
	{
		Toast.makeText(activity, "Offline story file corrupt!", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onStoryFound(Story story)
	{
	}

	@Override
	public void onStillDownloading(String title)
	{
		Toast.makeText(activity, "Still downloading offline story file!", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onStoryLoaded(Story story)
	{
		activity.setOfflineReady(true);
		activity.showCachedStoryForActivity();
		// The page is applied only when both the pager and its adapter exist and the saved index
		// is below the number of tabs.
		if (activity.getPager() != null && activity.getViewPagerAdapter() != null
				&& activity.getChapterPage() < activity.getViewPagerAdapter().tabs.size())
			{
				activity.getPager().setCurrentItem(activity.getChapterPage());
			}
	}

	@Override
	public void onUnauthorized(String path)
	{
		Toast.makeText(activity, "This is premium story and you are not authorized to read this!", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onReadFailed(String path)
	{
		Toast.makeText(activity, "Failed to read offline story file!", Toast.LENGTH_LONG).show();
		activity.finish();
	}
	
}
