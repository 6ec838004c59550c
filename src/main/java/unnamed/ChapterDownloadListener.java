/*
 * Reports chapter download failures by showing an alert on the story activity. A storage failure
 * names the story's title, or "N/A" when there is no story yet; empty content gets a fixed
 * message.
 */
package unnamed;

import com.pelrilio.activity.StoryActivity;

public final class ChapterDownloadListener implements DownloadErrorListener {
	
	private StoryActivity activity;
	
	public ChapterDownloadListener(StoryActivity storyActivity) {
		activity = storyActivity;
	}

	@Override
	public void onStorageUnavailable()
	{
    	activity.showAlert("Download Comic Chapter",
    			"Error when download comic chapter '"+(activity.getStory() != null ? activity.getStory().getTitle() : "N/A")+"' because your memory card not available and writable !");
	}
	
	@Override
	public void onEmptyContent()
	{
    	activity.showAlert("Download Comic Chapter",
    			"Comic chapter corrupted ! Try again later.");
	}
	
}
