/*
 * Groups title, subtitle and detail TextView references; each is null until assigned.
 */
package unnamed;

import android.widget.TextView;

final class ThreeTextHolder {
	public TextView title;
	public TextView subtitle;
	public TextView detail;
}
