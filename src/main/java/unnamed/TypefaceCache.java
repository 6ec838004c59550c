/*
 * Keeps one Typeface per asset path in a static map, so each font asset is loaded once and then
 * reused by later calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache {
  private static Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

  public static Typeface loadTypeface(Context context, String assetPath) {
	  if (!typefaceCache.containsKey(assetPath)) {
		  Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
		  typefaceCache.put(assetPath, typeface);
	  }
	  return typefaceCache.get(assetPath);
  }
}
