package unnamed;

import android.os.Bundle;

/**
 * Immutable tab record. clazz is public so code outside the package can read the fragment class.
 */
public final class PagerTab {
	final String tag;
	public final Class<?> clazz;
	final Bundle args;

	PagerTab(final String t, final Class<?> clss, final Bundle macf) {
		tag = t;
		clazz = clss;
		args = macf;
	}
}
