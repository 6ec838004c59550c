/*
 * Handles the outcome of reading an offline comic chapter when it is the first source tried.
 * Success sets hybridMode to true, marks the activity offline-ready, copies the content into the
 * current story and restores it. Unlike the fallback listener, it does not move the pager.
 * Failures show a toast; not-found finishes the activity, while the other failures request the
 * story online. All failures except cancel and not-found clear hybridMode first.
 */
package unnamed;

import android.widget.Toast;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.model.Story;

public final class OfflineComicLoadListener implements OfflineReadListener {

	private StoryActivity activity;
	
	public OfflineComicLoadListener(StoryActivity storyActivity) {
		activity = storyActivity;
	}
	
	@Override
	public void onCanceled()
	{
		// Cancel goes online without touching hybridMode, so the flag keeps whatever value it had.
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
		// mark online and offline loading using this listener
		activity.hybridMode = true;
		activity.setOfflineReady(true);
		// Only the content field is taken from the loaded story. The activity's own story must
		// already be set.
		activity.getStory().setContent(story.getContent());
		activity.restoreStoryFromActivity();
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
