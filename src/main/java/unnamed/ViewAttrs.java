/*
 * Three framework attribute ids, kept in a fixed order: index 0 is name, 1 is id and 2 is tag.
 */
package unnamed;

public final class ViewAttrs {
	public static final int[] attrs = new int[] {
		android.R.attr.name,
		android.R.attr.id,
		android.R.attr.tag,
	};
}
