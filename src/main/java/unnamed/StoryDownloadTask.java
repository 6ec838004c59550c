/*
 * Runs on a background thread and writes one story into a local encrypted file. Each stage is
 * posted back to the UI thread through small Runnable objects that read this task's story and
 * activity. It builds a per-storyline folder and a file name, refuses to start if the same path is
 * already in the shared session cache or a finished file exists, and then registers a progress
 * entry. It appends a magic tag, the AES-encrypted header record, the cover and the story text,
 * each encrypted block preceded by its 8-digit length. Finally it writes an end tag and renames
 * the partial file. Any exception removes the cache entry and shows an error toast.
 */
package unnamed;

import android.app.Activity;
import android.os.Environment;

import com.pelrilio.R;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;

import java.io.File;

final class StoryDownloadTask implements Runnable {
    /**
     * Package-visible so the UI-thread runnables can read the title and post to this activity.
     */
    final Story story;
	private boolean overwrite;
	final Activity activity;
	/**
	 * Used for a single cover fetch and released right after its bytes are taken.
	 */
	private PageFetcher pageFetcher;
    
    StoryDownloadTask(Story story, boolean overwrite, Activity activity, PageFetcher pageFetcher) {
        this.story = story;
        this.overwrite = overwrite;
        this.activity = activity;
        this.pageFetcher = pageFetcher;
    }

    @Override
    public final void run() {                            	
    	DownloadHelper downloadHelper = Ngomik.downloadHelper;
    	
    	// '.', ',', ':', '/' and '\' become spaces so the storyline title forms one directory
    	// name; the trailing '/' lets the file names below be concatenated directly.
    	String seriesPermalink = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/" + this.story.getStorylineTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + "/";    	    	
		// The file is written under the .ngsdownload name and renamed to the .ngs name only after
		// the end tag, so a .ngs file exists only once it is complete.
		String filePermalink = "#" + this.story.getNumber().trim() + " " + this.story.getTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + ".ngsdownload";
		String fileName = "#" + this.story.getNumber().trim() + " " + this.story.getTitle().replace(".", " ").replace(",", " ").replace(":", " ").replace("/", " ").replace("\\", " ").trim() + ".ngs";
    	try {
    		// The full partial-file path is the session cache key; a second task for the same
    		// story stops here while the first is still registered.
    		if (Ngomik.sessionCache.containsKey(seriesPermalink + filePermalink)) {
    			throw new Exception("Current story downloading still in progress !");
    		}    		
    		
    		File dirPath = StoryFileUtil.createDirectory(seriesPermalink, false);
    		
    		// Overwrite clears both the partial and the finished file, so the existence check
    		// below passes.
    		if (this.overwrite) {
        		StoryFileUtil.deleteFile(seriesPermalink + filePermalink);
        		StoryFileUtil.deleteFile(seriesPermalink + fileName);        		
    		}
    		
    		if (StoryFileUtil.fileExists(seriesPermalink + fileName)) {
    			throw new Exception("Current story had downloaded before ! See your story collection.");
    		}
    		
			File filePath = StoryFileUtil.createFile(dirPath, filePermalink, false);  
			
			// Registers the progress entry that the progress updaters and the percentage
			// calculation below read.
			Ngomik.sessionCache.put(seriesPermalink + filePermalink, new DownloadProgress(seriesPermalink + filePermalink));
			
			this.activity.runOnUiThread(new BeginDownloadToast(this));
			
			// Taken before trimming and used as the denominator for progress; zero makes the later
			// division throw, which is caught and leaves the progress at 0.
			int origContentSize = this.story.getContent() == null ? 0 : this.story.getContent().length();    

			// header record: the story's fields joined with '|'
			String ngsDownloadScript = Ngomik.currentUser.getId() + "|" + this.story.getId() + "|" + DisplayUtil.replaceText(this.story.getTitle(), "|", "")
					+ "|" + this.story.getCategory() + "|" + DisplayUtil.replaceText(this.story.getContent(), "|", "") + "|" +
					DisplayUtil.replaceText(this.story.getUploader(), "|", "") + "|" + 	DisplayUtil.replaceText(this.story.getAuthorName(), "|", "") + 
					"|" + this.story.getViewCount() + "|" + this.story.getThumbCount() + "|" + this.story.getCommentCount() + "|" + this.story.getPrice() + 
					"|" + this.story.getReadingTime() + "|" + this.story.getCreated() + "|" + DisplayUtil.replaceText(this.story.getPermalink(), "|", "") + 			
					"|" + this.story.getStorylineId() + "|" + DisplayUtil.replaceText(this.story.getStorylineTitle(), "|", "") + 
					"|" + this.story.getNumber().trim() + "|" + this.story.getStorylineCategory() + "|" + this.story.getStorylinePermalink() + "|" +
					this.story.getStorylineDescription() + "|" + this.story.getCover() + "|" + (this.story.isSubscribed() ? "1" : "0") + "|" +
					this.story.getSubscriberCount() + "|" + this.story.getAuthorId() + "|" + this.story.getAuthorAvatar();
			// The header length written next is the encrypted length, which readOfflineStory needs
			// to slice the block out of the file. Field order must match the indices it reads
			// back, for example user id at 0 and price at 10.
			byte[] ngsDownloadScriptLengthPassword = StoryFileUtil.encryptAes(ngsDownloadScript.getBytes());
	    	// Bytes 0-4 are the tag and bytes 5-12 the zero-padded length, matching the offsets
	    	// readOfflineStory checks.
	    	StoryFileUtil.appendBytes(filePath, ("NGSV3" + StoryFileUtil.padNumber(ngsDownloadScriptLengthPassword.length)).getBytes());
	    	StoryFileUtil.appendBytes(filePath, ngsDownloadScriptLengthPassword);
	    	this.activity.runOnUiThread(new HeaderProgressUpdater(this, seriesPermalink, filePermalink));

	    	this.pageFetcher.fetch(this.story.getCover(), null);
	        final byte[] cover = this.pageFetcher.getBytes();
	        this.pageFetcher.release();
	    	// Covers that are missing or 20 bytes or shorter are replaced by the bundled logo, so
	    	// the cover record is always present.
	    	if (cover != null && cover.length > 20) {
		    	byte[] ngsCover = StoryFileUtil.encryptAes(cover);
		        StoryFileUtil.appendBytes(filePath, StoryFileUtil.padNumber(ngsCover.length).getBytes());
		        StoryFileUtil.appendBytes(filePath, ngsCover); 
		        
		        // Stores the raw, unencrypted cover as the storyline's image; only the first
		        // downloaded story of a storyline sets it.
		        if (!StoryFileUtil.fileExists(seriesPermalink + "series.png")) {
		        	File filePermalinkSeriesCover = StoryFileUtil.createFile(dirPath, "series.png", false);  
		        	StoryFileUtil.appendBytes(filePermalinkSeriesCover, cover);
		        }
	    	} else {
		    	byte[] logo = StoryFileUtil.readLogoBytes(this.activity, null, R.drawable.ic_logo);
		    	byte[] ngsLogo = StoryFileUtil.encryptAes(logo);
		        StoryFileUtil.appendBytes(filePath, StoryFileUtil.padNumber(ngsLogo.length).getBytes());
		        StoryFileUtil.appendBytes(filePath, ngsLogo);
	    	}
	    	this.activity.runOnUiThread(new CoverProgressUpdater(this, seriesPermalink, filePermalink));
	    	
	    	// The bounds make this loop run exactly once, writing the whole trimmed text as a
	    	// single record.
	    	for (int chunkIndex = 0; chunkIndex <= 0; chunkIndex++) {
		    	String chunk = this.story.getContent().trim();
		    	// Content that trims to empty writes no text record, but progress is still
		    	// reported.
		    	if (!this.story.getContent().trim().equals("")) {
			    	chunk = this.story.getContent().trim();
			    	if (chunk == null) {
			    		throw new Exception("Error when download story !");
			    	}
			    	byte[] ngsChunk = StoryFileUtil.encryptAes(chunk.getBytes());
			        StoryFileUtil.appendBytes(filePath, StoryFileUtil.padNumber(ngsChunk.length).getBytes());
			        StoryFileUtil.appendBytes(filePath, ngsChunk);
		    	}
		    	
		    	int progressValue = 0;
		    	try {
		    		// Adds a share of 90 to the stored progress by text length: with 1000
		    		// characters and no surrounding whitespace, a stored value p becomes p + 90.
		    		progressValue = ((DownloadProgress) Ngomik.sessionCache.get(seriesPermalink + filePermalink)).progress + (90 * chunk.length() / origContentSize);
		    	} catch (Exception ex) {
		    	}
		    	this.activity.runOnUiThread(new ProgressUpdater(this, seriesPermalink, filePermalink, progressValue));
	    	}
	    	
	        // The end tag is appended before the rename, so the final .ngs name always carries it.
	        StoryFileUtil.appendBytes(filePath, "NGSEND".getBytes());
	        StoryFileUtil.renameFile(filePath, new File(dirPath, fileName));
	    	this.activity.runOnUiThread(new DownloadDoneNotifier(this, seriesPermalink, filePermalink));		
    	} catch (Exception ex) {
    		// Removing the key lets the same story be downloaded again after a failure.
    		Ngomik.sessionCache.remove(seriesPermalink + filePermalink);
    		if (ex.getMessage() != null) {
    	    	ex.getMessage().equals("Current story downloading still in progress !");
    		}    		
    		// The "downloaded before" message is shown as is; any other message, or a null one, is
    		// wrapped with the story title and a retry hint.
    		String messageErr = "Download Error : " + (ex.getMessage() == null ? "Error when download story '" + this.story.getTitle() + "' (" + ex.getMessage() + ") ! Try again later." : (ex.getMessage().equals("Current story had downloaded before ! See your story collection.") ? "Current story had downloaded before ! See your story collection." : "Error when download story '" + this.story.getTitle() + "' (" + ex.getMessage() + ") ! Try again later."));
    		this.activity.runOnUiThread(new ToastShower(this, messageErr));
    	}
    	System.gc();        
    }    
}
