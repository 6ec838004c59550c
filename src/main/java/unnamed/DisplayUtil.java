/*
 * Stateless static helpers shared across the app. They cover literal and regex text operations,
 * screen size and density conversion, an MD5 hex digest, parsing a fixed-layout timestamp, and
 * turning a Date into an English relative-age phrase. They also concatenate JSON arrays, copy an
 * inclusive byte range and sort strings in place. No method keeps state between calls. md5,
 * parseDate and timeAgo catch their own failures and return null or an empty string instead, so
 * callers must check the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public final class DisplayUtil {
	/**
	 * Replaces every literal occurrence, not a regex match; the download header uses it to strip
	 * '|' from text fields so field positions stay fixed.
	 */
	public static String replaceText(String text, String matchPattern, String replacementPattern) {
		return text.replace(matchPattern, replacementPattern);
	}
	
	/**
	 * Width in pixels of the activity's default display, as reported by getMetrics at the moment
	 * of the call.
	 */
	public static int getScreenWidth(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
	}
	
	public static int getScreenHeight(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;		
	}
    
	/**
	 * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
	 * digits, or null if the MD5 algorithm is unavailable.
	 */
	public static String md5(String text) {
	    String result = null;
	    MessageDigest md;
		try {
			md = MessageDigest.getInstance("md5");
	        md.reset();
	        md.update(text.getBytes());
	        byte[] digest = md.digest();
	        StringBuilder sb = new StringBuilder();
	        for (int i = 0; i < digest.length; i++) {
	            // Masking with 0xFF turns the signed byte into 0..255; a value such as 0x0A gives
	            // "a", so a leading "0" is added to keep two digits per byte.
	            String s = Integer.toHexString(0xFF & digest[i]);
            	sb.append(s.length() == 1 ? "0" : "").append(s);
	        }
	        result = sb.toString();
		} catch (NoSuchAlgorithmException ex) {
		}
		return result;
	}
	
	private static final String[] MONTHS = {
		"January","February","March","April","May","June","July","August","September","October","November","December"
	};

	/**
	 * Reads fixed character positions after trimming: year 0-3, month 5-6, day 8-9, hour 11-12,
	 * minute 14-15, seconds from 17 to the end. Separators are not checked, and any parse or index
	 * failure returns null.
	 */
	public static Date parseDate(String dateAsString) {
		Date result = null;
		try {
			int year = Integer.parseInt(dateAsString.trim().substring(0, 4));
			int month = Integer.parseInt(dateAsString.trim().substring(5, 7));
			int day = Integer.parseInt(dateAsString.trim().substring(8, 10));
			int hour = Integer.parseInt(dateAsString.trim().substring(11, 13));
			int minute = Integer.parseInt(dateAsString.trim().substring(14, 16));
			int second = Integer.parseInt(dateAsString.trim().substring(17));
	        Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.DAY_OF_MONTH, day);
			// Calendar months are zero-based, so the text's 1..12 becomes 0..11.
			calendar.set(Calendar.MONTH, month - 1);
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.HOUR_OF_DAY, hour);
			calendar.set(Calendar.MINUTE, minute);
			calendar.set(Calendar.SECOND, second);
            result = calendar.getTime();						
		} catch (Exception ex) {			
		}
		return result;
	}
	
	/**
	 * Picks one unit from the age in whole seconds: under 60 seconds, then minutes, hours, days,
	 * weeks, months below 31104000 seconds, and years beyond that. A null date throws inside the
	 * try and yields an empty string.
	 */
	public static String timeAgo(Date created) {
		String result = "";
		try {
			long secondsSince = created.getTime() / 1000;
			long secondsNow = new Date().getTime() / 1000;
			long dif = secondsNow - secondsSince;
			if (dif < 60) {
				int s = (int) dif;
				result = "several second" + (s == 1 ? "" : "s") + " a go";
			} else if (dif < 60 * 60) {
				// The division is on longs, so it truncates before rounding: an age of 150 seconds
				// gives 2 minutes, and 5000 seconds falls to the next branch as 1 hour.
				int s = Math.round(dif / 60);
				result = "" + s + " minute" + (s == 1 ? "" : "s") + " ago";
			} else if (dif < 60 * 60 * 24) {
				int s = Math.round(dif / (60 * 60));
				result = "" + s + " hour" + (s == 1 ? "" : "s") + " ago";
			} else if (dif < 60 * 60 * 24 * 7) {
				int s = Math.round(dif / (60 * 60 * 24));
				result = "" + s + " day" + (s == 1 ? "" : "s") + " ago";
			} else if (dif < 2592200L) {
				int s = Math.round(dif / (60 * 60 * 24 * 7));
				result = "" + s + " week" + (s == 1 ? "" : "s") + " ago";			
			} else if (dif < 31104000L) {
				int s = Math.round(dif / 2592200L);
				result = "" + s + " month" + (s == 1 ? "" : "s") + " ago";
			} else {
				int s = Math.round(dif / 31104000L);
				result = "" + s + " year" + (s == 1 ? "" : "s") + " ago";
			}
		} catch (Exception ex) {			
		}
		return result;
	}
	
	/**
	 * Copies the elements of each array in argument order into one new array; the input arrays are
	 * left as they are.
	 */
	public static JSONArray concatJsonArrays(JSONArray ... jsonArrays) throws JSONException {
		JSONArray result = new JSONArray();
		for (JSONArray jsonArray : jsonArrays) {
			for (int index = 0; index < jsonArray.length(); index++) {
				result.put(jsonArray.get(index));
			}
		}
		return result;
	}

	/**
	 * Both bounds are inclusive: subBytes(data, 5, 12) returns 8 bytes. It returns null when the
	 * start is negative or the end is past the last index.
	 */
	public static byte[] subBytes(byte[] data, int fromPosition, int toPosition) {
		byte[] result = null;
		if (fromPosition < 0 || toPosition >= data.length) {
			return null;
		}
		result = new byte[toPosition - fromPosition + 1];
		int index = fromPosition;
		while (index < fromPosition + result.length) {
			result[index - fromPosition] = data[index];
			index++;
		}
		return result;
	}
	
    /**
     * The pattern is a regex, so a literal '|' has to be passed escaped, as readOfflineStory does.
     */
    public static String[] splitText(String text, String patternToMatch) {
    	return text.split(patternToMatch);
    }

    /**
     * Bubble sort in place by String.compareTo, which is case-sensitive ("B" sorts before "a");
     * the same array is returned, and null or empty input comes back unchanged.
     */
    public static String[] sortStrings(String[] data) {
    	if (data != null && data.length > 0) {
	    	for (int indexFirst = 0; indexFirst < data.length - 1; indexFirst++) {
	    		for (int indexSecond = 0; indexSecond < data.length - 1; indexSecond++) {
	    			if (data[indexSecond].compareTo(data[indexSecond + 1]) > 0) {
	    				String swap = data[indexSecond];
	    				data[indexSecond] = data[indexSecond + 1];
	    				data[indexSecond + 1] = swap;
	    			}
	    		}
	    	}
    	}
	    return data;
    }
	
	/**
	 * Converts 220 dp to pixels with the display density: a density of 2.0 gives 440.
	 */
	public static int get220DpInPixels(Context context, int defaultValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (220.0f * scale);
	}
}
