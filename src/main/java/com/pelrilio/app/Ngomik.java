/*
 * Creates the app-wide helpers when the process starts and keeps them, with the current user and
 * the image options, in public static fields. onCreate builds the download helper, API cache, user
 * and settings stores, loads the stored user, and sets up the image loader with options chosen by
 * heap size. clearAppData resets the same state: it empties the API cache, removes chosen
 * preferences, reinitializes the user store, clears the image caches, closes the active Facebook
 * session, and in some cases deletes the external app folder. showErrorDialog shows the "error"
 * field of a JSON response.
 */
package com.pelrilio.app;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.Session;
import com.pelrilio.model.User;

import java.io.File;
import java.util.Hashtable;

import org.json.JSONObject;

import unnamed.ApiCacheHelper;
import unnamed.DownloadHelper;
import unnamed.UserStore;
import unnamed.SettingsStore;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;
import unnamed.AppBridge;

/**
 * application class
 * handling shared data
 */
public class Ngomik extends Application {
	
	/**
	 * Static, so it lasts as long as the process does; onCreate fills it only when it is still
	 * null.
	 */
	public static User currentUser	= null;
	public static boolean cacheEnabled = false;
	public static UserStore userStore = null;
	public static SettingsStore settingsStore = null;
	
	public static DisplayImageOptions imageOptions = null;
	public static Hashtable sessionCache = new Hashtable();
	public static String apiKey = null;
	
	// helper class to download
	public static DownloadHelper downloadHelper = null;
	public static boolean externalCacheOn = true;
	public static boolean internalCacheOn = true;
	public static ApiCacheHelper contentDb = null;
	
	private static void fetchShowcase(){
		if(contentDb != null){
			try {
				if("all".equals("3679") || !"all".equals("3510")){
				}
			} catch (Exception e) {}
			
			// Caches an empty string for the showcase endpoint. It runs at startup when nothing
			// usable is cached and again after clearAppData empties the cache.
			contentDb.saveCachedJson("https://api.comics.example/v1/contents/showcase", "");
		}
	}
	
	// clear application data
	public static void clearAppData(Context context) {
		
		//imageloader
		try{
			if(downloadHelper != null) {  
				
				// The external folder is deleted only when at least one cache flag is false; with
				// both flags at their default of true, nothing is deleted.
				if(!externalCacheOn || ! internalCacheOn){
					String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ngomik";
					// deleteRecursively removes the children first, because File.delete only
					// removes a directory once it is empty.
					deleteRecursively(new File(rootPath));
				}
			}
		}catch(Exception e){}
		
			
		// cache storage
		ApiCacheHelper cacheHelper = new ApiCacheHelper(context, "ngomikstorydb");
		cacheHelper.clearCache();
		fetchShowcase();
		
		if(settingsStore != null){
			settingsStore = new SettingsStore(context);
		}
		
		// A new SettingsStore is built from the given context, and the preferences below are
		// edited only when a store already existed.
		if (settingsStore != null) {
			settingsStore = new SettingsStore(context);
			
			SharedPreferences.Editor editor = settingsStore.preferences.edit();
			editor.remove("curated_content");
			editor.remove("buffering_comic_page");
			
			editor.remove("ads_chapter_count");
			
			// reset gcm
			editor.remove("gcm_registered_newest");
			
			// commit writes the removals synchronously before the user data is reset.
			editor.commit();
		}
		
		// userdata
		if (userStore == null) {
			userStore = new UserStore(context);
		}
		
		if (userStore != null) {
			userStore.initialize();
		}
		
		try {
			
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
			
		} catch(Exception e) {}
		
		Session session = Session.getActiveSession();
	    // Closing the session and clearing its token makes sure no cached login survives the
	    // reset.
	    if (session != null && !session.isClosed()) {
	        session.closeAndClearTokenInformation();
	    }
		
	}
	
	// generate error dialog
	public static void showErrorDialog(Context context, String messageTitle, JSONObject jsonResponse) {
		// Any exception, such as a missing "error" key or a null response, is swallowed and no
		// dialog appears.
		try {
			String error = jsonResponse.getString("error");
			
			new AlertDialog.Builder(context)
		    .setTitle(messageTitle)
		    .setMessage(error)
	        .setIcon(android.R.drawable.ic_dialog_alert).show();
		} catch(Exception e) {}
	}
	
	private static void deleteRecursively(File dir) {
	    if (dir.isDirectory())
	        for (File child : dir.listFiles())
	            deleteRecursively(child);

	    dir.delete();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// These helpers are built before any activity starts, so activities find them already set.
		downloadHelper = new DownloadHelper(this, new AppBridge(this));
		
		// cache storage
		contentDb = new ApiCacheHelper(getApplicationContext(), "ngomikstorydb");
		if(contentDb != null){
			String result = contentDb.getCachedJson("https://api.comics.example/v1/contents/showcase");
			// A null or whitespace-only cached response counts as missing.
			if (result == null || result.trim().isEmpty()) {
				fetchShowcase();
			}
		}
		
		// userdata
		userStore = new UserStore(getApplicationContext());
		// settings
		settingsStore = new SettingsStore(getApplicationContext());
		
		// Uses the user saved in userStore; a new User is made only when no store exists.
		if (currentUser == null) {
			if(userStore != null){
				currentUser = userStore.loadUser();
			}else{
				currentUser = new User();
			}
		}
		
		// image loader
		if(Runtime.getRuntime().maxMemory() < (1024 * 1024 * 64)){
			DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
			options.cacheInMemory(false);
			options.cacheOnDisk(true);
			imageOptions = options.bitmapConfig(Bitmap.Config.RGB_565).build();
		}else{
			DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
			options.cacheInMemory(true);
			options.cacheOnDisk(true);
        	imageOptions = options.bitmapConfig(Bitmap.Config.RGB_565).build();
        }
		
        // 52428800 bytes is 50 × 1024 × 1024. The loader must be initialized here before any
        // activity calls displayImage.
        ImageLoaderConfiguration defaultConfig = new ImageLoaderConfiguration.Builder(getApplicationContext())
					.defaultDisplayImageOptions(imageOptions)
					.memoryCacheSize(52428800) // 50MB
					.threadPoolSize(4)
					.build();
        
        ImageLoader.getInstance().init(defaultConfig);
        
	}
	
}
