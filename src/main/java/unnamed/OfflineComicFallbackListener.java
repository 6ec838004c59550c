/*
 * Handles the outcome of reading an offline comic chapter, falling back to an online request when
 * the offline read fails. Not-found finishes the activity instead. Cancel, corrupt,
 * still-downloading, unauthorized and read-failed each show a toast and call requestStoryInfo. All
 * of these except cancel also clear hybridMode. On success, the loaded content is copied into the
 * activity's story and restored, then the pager moves to the saved chapter page. Unlike the load
 * listener, success leaves hybridMode unchanged.
 */
package unnamed;

import android.widget.Toast;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.model.Story;

public final class OfflineComicFallbackListener implements OfflineReadListener {

	private StoryActivity activity;
	
	public OfflineComicFallbackListener(StoryActivity storyActivity) {
		activity = storyActivity;
	}
	
	@Override
	public void onCanceled()
	{
		// Unlike the other fallback paths, cancel leaves hybridMode unchanged.
		Toast.makeText(activity, "Reading offline comic chapter canceled! Continue to fetching online comic chapter...", Toast.LENGTH_LONG).show();
		activity.requestStoryInfo();
	}

	@Override
	public void onFileNotFound(String path)
	{
		Toast.makeText(activity, "Offline comic file not found!", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onFileCorrupt(String path, String title)
	{
		// mark online loading using this listener
		activity.hybridMode = false;
		Toast.makeText(activity, "Offline comic file corrupt! Continue to fetching online comic chapter...", Toast.LENGTH_LONG).show();
		activity.requestStoryInfo();
	}

	@Override
	public void onStoryFound(Story story)
	{
	}

	@Override
	public void onStillDownloading(String title)
	{
		// mark online loading using this listener
		activity.hybridMode = false;
		Toast.makeText(activity, "Still downloading offline comic chapter file! Continue to fetching online comic chapter...", Toast.LENGTH_LONG).show();
		activity.requestStoryInfo();
	}

	@Override
	public void onStoryLoaded(Story story)
	{
		activity.setOfflineReady(true);
		// Only the content is copied into the story the activity already holds; its other fields
		// stay as they are. That story must already exist.
		activity.getStory().setContent(story.getContent());
		activity.restoreStoryFromActivity();
		// The jump happens only when the saved page index is below the adapter's tab count.
		// Example: with 5 tabs, page 4 is applied and page 5 is ignored.
		if (activity.getPager() != null && activity.getViewPagerAdapter() != null
				&& activity.getChapterPage() < activity.getViewPagerAdapter().tabs.size())
			{
				activity.getPager().setCurrentItem(activity.getChapterPage());
			}
	}

	@Override
	public void onUnauthorized(String path)
	{
		// mark online loading using this listener
		activity.hybridMode = false;
		Toast.makeText(activity, "This is premium chapter and you are not authorized to read this! Continue to fetching online comic chapter...", Toast.LENGTH_LONG).show();
		activity.requestStoryInfo();
	}

	@Override
	public void onReadFailed(String path)
	{
		// mark online loading using this listener
		activity.hybridMode = false;
		Toast.makeText(activity, "Failed to read offline comic file! Continue to fetching online comic chapter...", Toast.LENGTH_LONG).show();
		activity.requestStoryInfo();
	}
	
}
