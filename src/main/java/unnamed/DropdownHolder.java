/*
 * Caches dropdown row text views; subtext is filled only in closed views.
 */
package unnamed;

import android.widget.TextView;

final class DropdownHolder {
	TextView text;
	TextView subtext;
}
