/*
 * Immutable tab descriptor for FragmentTabsAdapter: title, fragment class, arguments.
 */
package unnamed;

import android.os.Bundle;

final class TabInfo {
	final String tag;
	final Class<?> clazz;
	final Bundle args;

	TabInfo(final String tag, final Class<?> clazz, final Bundle args) {
		this.tag = tag;
		this.clazz = clazz;
		this.args = args;
	}
}
