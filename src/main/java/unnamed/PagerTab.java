/*
 * Immutable tab descriptor for TabPagerAdapter: title, fragment class, fragment arguments.
 */
package unnamed;

import android.os.Bundle;

public final class PagerTab {
	final String tag;
	public final Class<?> clazz;
	final Bundle args;

	PagerTab(final String tag, final Class<?> clazz, final Bundle args) {
		this.tag = tag;
		this.clazz = clazz;
		this.args = args;
	}
}
