/*
 * Groups fragments, a target object and loader managers keyed by string in public fields, with no
 * behavior of its own.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.util.SimpleArrayMap;

import java.util.ArrayList;

public final class FragmentBundle {

	public ArrayList<Fragment> fragments;
	public Object target;
	public SimpleArrayMap<String, LoaderManager> extras;
	
}
