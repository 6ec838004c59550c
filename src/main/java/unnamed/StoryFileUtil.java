/*
 * Handles the local story files: path checks, file and directory housekeeping, raw byte reading
 * and appending, and AES encryption shared by the writer and the reader. It also holds the entry
 * points that start or resume downloads and open saved stories. startDownload checks the storage
 * flags and the content, then hands a StoryDownloadTask to a new thread that writes files through
 * appendBytes, encryptAes and padNumber. readOfflineStory reverses that layout: it checks the
 * magic tag, reads the 8-digit header length, decrypts and splits the header, rebuilds a Story and
 * restarts its download with overwrite on. Most helpers swallow their own exceptions rather than
 * throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StoryFileUtil {
	/**
	 * Set to true by openOfflineStory; nothing in this class resets it.
	 */
	public static boolean offlineMode = false;
	
	/**
	 * Splits at the last '/' into directory and name. A path without '/' makes substring throw,
	 * which is caught and reported as false.
	 */
	public static boolean fileExists(String storyFile) {
		boolean result = false;
		try {
			String directoryOfStory = storyFile.substring(0, storyFile.lastIndexOf("/"));
			String storyTitle = storyFile.substring(storyFile.lastIndexOf("/") + 1);
			File completeFileName = new File(directoryOfStory, storyTitle);
			result = completeFileName.exists();
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Compares the text after the last '.' case-insensitively; a name with no '.' is compared
	 * whole.
	 */
	public static boolean isNgsFile(String storyFile) {
		String fileExtension = storyFile.substring(storyFile.lastIndexOf(".") + 1);
		return "ngs".equals(fileExtension.toLowerCase()) || "ngsdownload".equals(fileExtension.toLowerCase());
	}	
	
	public static boolean isNgsDownloadFile(String storyFile) {
		String fileExtension = storyFile.substring(storyFile.lastIndexOf(".") + 1);
		return "ngsdownload".equals(fileExtension.toLowerCase());
	}	
	
	public static boolean isDirectory(String directory) {
		boolean result = false;
		try {
			File completeFileName = new File(directory);
			result = completeFileName.exists() && completeFileName.isDirectory();
		} catch (Exception ex) {
		}
		return result;
	}
	
    /**
     * Returns {FileInputStream, BufferedInputStream} in that order, the layout readStreamBytes and
     * closeStreams index into. On an IOException the entries stay null.
     */
    public static Object[] openStreams(File completeFilename) {
    	FileInputStream fis = null;
    	BufferedInputStream bis = null;
    	try {
    		fis = new FileInputStream(completeFilename);
    		bis = new BufferedInputStream(fis);
    	} catch (IOException ex) {
    		bis = null;
    	}
    	return new Object[] { fis, bis };
    }

    /**
     * File.list gives null when the path is not a readable directory, and sortStrings passes that
     * null back unchanged.
     */
    public static String[] listFiles(String directory) {
    	try {
	    	File file = new File(directory);
	    	return DisplayUtil.sortStrings(file.list());
    	} catch (Exception ex) {
    		throw ex;
    	}
    }
    
    public static void deleteFile(String completeFilename) {
    	try {
    		String directoryOfStory = completeFilename.substring(0, completeFilename.lastIndexOf("/"));
    		String storyTitle = completeFilename.substring(completeFilename.lastIndexOf("/") + 1);
    		File completeFileName = new File(directoryOfStory, storyTitle);
    		completeFileName.delete();
    	} catch (Exception ex) {
    	}
    }
    
    /**
     * File.delete removes a directory only when it is empty; this method deletes no contents
     * first.
     */
    public static void deleteDirectory(String directory) {
    	try {
	    	File file = new File(directory);
			if (file.isDirectory()) {
				file.delete();
			}
    	} catch (Exception ex) {
    	}
    }

    /**
     * Closes the buffered stream before the underlying file stream; missing or mistyped entries
     * are skipped.
     */
    public static void closeStreams(Object[] openedStreams) {
    	FileInputStream fis = null;
    	BufferedInputStream bis = null;
    	try {
    		fis = (FileInputStream) openedStreams[0];
    		bis = (BufferedInputStream) openedStreams[1];
    	} catch (Exception ex) {
    	} finally {
    		try {
    			if (bis != null) {
    				bis.close();
    			}
    			if (fis != null) {
    				fis.close();
    			}
    		} catch (Exception ex) {
    		}
    	}
    }

    /**
     * Sizes the buffer from the file length and fills it with one read call; returns null only if
     * the file cannot be opened.
     */
    private static byte[] readFileBytes(File completeFilename) {
    	byte[] result = null;
    	FileInputStream fis = null;
    	BufferedInputStream bis = null;
    	try {
    		fis = new FileInputStream(completeFilename);
    		bis = new BufferedInputStream(fis);
    		result = new byte[(int) completeFilename.length()];
    		bis.read(result, 0, result.length);
    	} catch (IOException ex) {
    	} finally {
    		try {
    			if (bis != null) {
    				bis.close();
    			}
    			if (fis != null) {
    				fis.close();
    			}
    		} catch (IOException ex) {
    		}
    	}
    	return result;
    }

    /**
     * Reads up to bytesSize bytes from the buffered stream at index 1 of an openStreams result,
     * continuing from where earlier reads stopped.
     */
    public static byte[] readStreamBytes(Object[] openedStreams, int bytesSize) {
    	byte[] dest = null;
    	try {
    		BufferedInputStream bis = (BufferedInputStream) openedStreams[1];
    		dest = new byte[bytesSize];
    		bis.read(dest, 0, dest.length);
    	} catch (Exception ex) {
    	}
    	return dest;
    }
    
    // 24-byte AES key; set the real key here
    private static byte[] aesKey = new byte[24];
    
    /**
     * Uses the shared key with the provider's default AES mode and padding. If the key or cipher
     * fails, the input bytes are returned unchanged.
     */
    public static byte[] encryptAes(byte[] data) {
    	byte[] result = data;
    	SecretKeySpec skeyspec = null;
    	try {
        	skeyspec = new SecretKeySpec(aesKey,"AES");    		
    	} catch (Exception ex) {
    	}
    	if (skeyspec != null) {
	    	try {
	    		Cipher cipher = Cipher.getInstance("AES");
	    	    cipher.init(Cipher.ENCRYPT_MODE, skeyspec);	    			    	    
	    	    result = cipher.doFinal(data);
	    	} catch (Exception ex) {
	    	}
    	}
    	return result;
    }
    
    /**
     * Must use the same key, mode and padding as encryptAes to read back what it wrote; on failure
     * it returns the input unchanged.
     */
    public static byte[] decryptAes(byte[] data) {
    	byte[] result = data;
    	SecretKeySpec skeyspec = null;
    	try {
        	skeyspec = new SecretKeySpec(aesKey,"AES");    		
    	} catch (Exception ex) {
    	}
    	if (skeyspec != null) {
	    	try {
        		Cipher cipher = Cipher.getInstance("AES");
        	    cipher.init(Cipher.DECRYPT_MODE, skeyspec);	    			    	    
        	    result = cipher.doFinal(data);        	    
	    	} catch (Exception ex) {
	    	}
    	}
    	return result;
    }
    
    /**
     * Does nothing unless the activity, story and callback are all non-null. Both cache flags must
     * be on, and content must be non-empty, before the task starts on its own thread.
     */
    public static void startDownload(Activity activity, Story story, boolean overwriteOnDownload, ChapterDownloadCallback downloadCallback) {
    	if (activity != null && story != null && downloadCallback != null) {
    		if (!Ngomik.externalCacheOn || !Ngomik.internalCacheOn) {
    			downloadCallback.onStorageUnavailable();
    		} else if (story == null || story.getContent() == null || story.getContent().isEmpty()) {
    			downloadCallback.onEmptyContent();
    		} else {
    			final PageFetcher pageFetcher = new PageFetcher();
        		new Thread(new StoryDownloadTask(story, overwriteOnDownload, activity, pageFetcher)).start();
    		}
    	}
    }

    /**
     * Opens the file in append mode on each call, creating it first if needed, so the writer
     * builds a file by successive calls in record order.
     */
    public static void appendBytes(File completeFilename, byte[] bytes) {
    	BufferedOutputStream bos = null;
    	try {
    		if (!completeFilename.exists()) {
    			completeFilename.createNewFile();
    		}
        	bos = new BufferedOutputStream(new FileOutputStream(completeFilename, true));
        	bos.write(bytes, 0, bytes.length);
        	bos.flush();
    	} catch (Exception ex) {
    	} finally {
    		try {
    			bos.close();
    		} catch (IOException ex) {
    		}
    	}
    }
    
    /**
     * Reads the raw resource given by defaultLogo into a byte array sized from available();
     * returns null if the resource cannot be read.
     */
    public static byte[] readLogoBytes(Context context, String customUrl, int defaultLogo) {
    	byte[] result = null;
    	InputStream input = null;
    	ByteArrayOutputStream output = null;
   		try {    
	   		input = context.getResources().openRawResource(defaultLogo);
	        result = new byte[input.available()];
	        input.read(result);
	        
	        output = new ByteArrayOutputStream();
	        output.write(result);
   		} catch (Exception ex) {
   		} finally {
   			try {
        		if (output != null)
        			output.close();   
        		if (input != null)
        			input.close();   
   			} catch (IOException ex) {
   			}
   		}
   		return result;
    }
    
    /**
     * Left-pads to 8 digits: 345 becomes "00000345". Numbers of 10000000 and above come out
     * unpadded, and readers always take exactly 8 bytes.
     */
    public static String padNumber(int number) {
    	String result = "";
    	if (number < 10) {
    		result = "0000000" + number;
    	} else if (number < 100) {
    		result = "000000" + number;
    	} else if (number < 1000) {
    		result = "00000" + number;
    	} else if (number < 10000) {
    		result = "0000" + number;
    	} else if (number < 100000) {
    		result = "000" + number;
    	} else if (number < 1000000) {
    		result = "00" + number;
    	} else if (number < 10000000) {
    		result = "0" + number;
    	} else {
    		result = "" + number;
    	}
    	return result;
    }
    
    /**
     * Rebuilds a Story from a saved file's header and restarts its download. The outcome goes to
     * downloadCallback: file not found, resume failed, unauthorized, or a new download whose
     * errors go to a ResumeErrorDialog.
     */
    public static void readOfflineStory(Activity activity, String storyLocation, DownloadCallback downloadCallback) {
    	if (activity != null && storyLocation != null && downloadCallback != null) {
    		if (StoryFileUtil.fileExists(storyLocation)) {
    			String[] r = null;
    			try {
    				File filePath = new File(storyLocation);
    				byte[] fileBytes = readFileBytes(filePath);
    				
    				// The layout is "NGSV3" at bytes 0-4, the 8-digit header length at 5-12, and
    				// the encrypted header from 13. For a length of 345, bytes 13 through 357 are
    				// read.
    				byte[] ngsFileBytes = DisplayUtil.subBytes(fileBytes, 0, 4);
    				if (!new String(ngsFileBytes).equals("NGSV3")) {
    					throw new Exception();
    				}
    				
    				byte[] messageLength = DisplayUtil.subBytes(fileBytes, 5, 12);

    				int encryptedPasswordLength = parseLeadingZeroInt(new String(messageLength));
    				
    				byte[] encryptedMessage = DisplayUtil.subBytes(fileBytes, 13, 13 + encryptedPasswordLength - 1);
    				encryptedMessage = decryptAes(encryptedMessage);

    				// The pipe is escaped because split takes a regex; headers with fewer than 16
    				// fields are treated as unreadable.
    				r = DisplayUtil.splitText(new String(encryptedMessage), "\\" + "|");
    				if (r.length < 16) r = null;
    			} catch (Exception ex) {
    			}
                
    			if (r == null) {
    				downloadCallback.onResumeFailed();
    			} else {
                	String preferredMemberId = r[0];
                	
                	// Field 10 is the price. A price that is missing, unparseable or 0 lets anyone
                	// open the file; a positive price requires field 0 to equal the current user's
                	// id.
                	int i = 0;
                	try {
                		i = Integer.parseInt(r[10]);
                	} catch (Exception ex) {                		
                	}
                	
    				if (i == 0 || (i > 0 && preferredMemberId.equals(Ngomik.currentUser.getId()))) {
                		Story result = new Story();                		
	    				result.setId(r[1]);
	    				result.setTitle(r[2]);
	    				result.setCategory(r[3]);
	    				result.setContent(r[4]);
                		result.setUploader(r[5]); 	
	    				result.setAuthorName(r[6]);
                		try {
                			result.setViewCount(Integer.parseInt(r[7])); 	
                		} catch (Exception ex) {
                			result.setViewCount(0);
                		}
                		try {
                			result.setThumbCount(Integer.parseInt(r[8])); 	
                		} catch (Exception ex) {
                			result.setThumbCount(0);
                		}
                		try {
                    		result.setCommentCount(Integer.parseInt(r[9])); 	
                		} catch (Exception ex) {
                			result.setCommentCount(0);
                		}                		
                		result.setPrice(r[10]); 	
                		try {
                			result.setReadingTime(r[11]);
                		} catch (Exception ex) {
                			result.setReadingTime("1 min read"); 	
                		}
	    				result.setCreated(r[12]);
                		result.setPermalink(r[13]); 	
                		result.setStorylineId(r[14]); 	
                		result.setStorylineTitle(r[15]);    			
                		result.setBought(true);
                    	
                		// Field counts mark header layouts: 17 or more fields carry the story
                		// number, 23 or more the storyline details, and exactly 25 the author
                		// fields. Shorter headers get defaults.
                		if (r.length >= 17) {
	                    	if (r[16] != null) {
	                    		result.setNumber(r[16]);
	                    	}
                		} else {
                			result.setNumber("");
                		}
                    	
                    	if (r.length >= 23) {
	                    	if (r[17] != null) {
	                    		result.setStorylineCategory(r[17]);
	                    	}
	                    	if (r[18] != null) {
	                    		result.setStorylinePermalink(r[18]);
	                    	}
	                    	if (r[19] != null) {
	                    		result.setStorylineDescription(r[19]);
	                    	}
	                    	if (r[20] != null) {
	                    		result.setCover(r[20]);
	                    	}
	                    	if (r[21] != null) {
	                    		result.setSubscribed(r[21] != null && r[21].trim().equals("1"));
	                    	}
	                    	if (r[22] != null) {
	                    		int subscriberCount = 0;
	                    		try {
	                    			subscriberCount = Integer.parseInt(r[22]);
	                    		} catch (Exception ex) {                		
	                        	}
	                    		result.setSubscriberCount(subscriberCount);
	                    	}
                		} else {
                			result.setStorylineCategory("");
                			result.setStorylinePermalink("http://stories.example/story/" + result.getStorylineId());
                			result.setStorylineDescription(result.getContent());
                			result.setSubscribed(false);
                			result.setSubscriberCount(0);
                		}
                    	
                		if (r.length == 25) {
                			if (r[23] != null) {
                				result.setAuthorId(r[23]);
                			}
                			if (r[24] != null) {
                				result.setAuthorAvatar(r[24]);
                			}
                		} else {
                			result.setAuthorId("");
                			result.setAuthorAvatar("");
                		}
                    	
	                	if (result.getContent() != null) {                		
	                		// Restarts the download with overwrite on, so the existing partial and
	                		// finished files are deleted and rewritten.
	                		startDownload(activity, result, true, new ResumeErrorDialog(activity, result));
	                	} else {
	                		downloadCallback.onResumeFailed();
	                	}
    				} else {
    					downloadCallback.onUnauthorized();
    				}
    			}
    		} else {
    			downloadCallback.onFileNotFound();
    		}
    	}
    }
    
    /**
     * Opens a saved story on a loader thread while showing a progress dialog; the dialog's cancel
     * goes to downloadListener.
     */
    public static void openOfflineStory(Activity activity, String storyLocation, DownloadListener downloadListener, boolean pickRandomStory) {
    	if (activity != null && storyLocation != null && downloadListener != null) {
    		if (StoryFileUtil.fileExists(storyLocation)) {
	    		// Switches the app into offline mode and clears the API key before loading.
	    		StoryFileUtil.offlineMode = true;
	    		Ngomik.apiKey = null;
	    		
	    		// The dialog is indeterminate and cancelable. StoryFileLoader receives it, so it
	    		// can be dismissed from the loader side.
	    		final ProgressDialog progressDialog = ProgressDialog.show(activity, "Loading Offline Story", "Please wait until story content viewed ...", true, true, new CancelListener(downloadListener));
	            new Thread(new StoryFileLoader(storyLocation, activity, progressDialog, downloadListener, false)).start();    		    		    		
    		} else {
    			// A missing file is reported through onDownloadStarted with the requested
    			// location.
    			downloadListener.onDownloadStarted(storyLocation);
    		}
    	}
    }
    
    public static void renameFile(File sourceFile, File destFile) {
    	try {
    		if (sourceFile.exists()) {
    			sourceFile.renameTo(destFile);   			
    		}
    	} catch (Exception ex) {
    	}
    }
    
	/**
	 * Returns the File object even when createNewFile fails or the file already exists; an
	 * existing file is left untouched.
	 */
	public static File createFile(File directory, String fileName, boolean ignoreErrorIfExists) {
		File result = null;
		try {
	    	result = new File(directory, fileName);
	    	result.createNewFile();
		} catch (Exception ex) {
		}
		return result;
    }
    
    /**
     * mkdirs also creates missing parent folders; an existing directory is kept as is.
     */
    public static File createDirectory(String directoryName, boolean ignoreErrorIfExists) {
   		File result = null;
   		try {
   	    	result = new File(directoryName);
   	    	result.mkdirs();
   		} catch (Exception ex) {
   		}
   		return result;
    }
    
    /**
     * Strips leading zeros before parsing: "00000345" gives 345. An all-zero string is stripped to
     * empty and makes parseInt throw.
     */
    public static int parseLeadingZeroInt(String value) {
    	while (value.startsWith("0") && value.length() > 0) {
    		value = value.substring(1);
    	}
    	return Integer.parseInt(value);
    }
}
