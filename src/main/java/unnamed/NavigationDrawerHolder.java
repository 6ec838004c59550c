/*
 * Caches a drawer row's icon and title views for reuse when recycling.
 */
package unnamed;

import com.pelrilio.view.FontAwesomeTextView;
import com.pelrilio.view.RobotoCondensedUnderlinedTextView;

final class NavigationDrawerHolder {
	FontAwesomeTextView iconView;
	RobotoCondensedUnderlinedTextView titleView;
}
