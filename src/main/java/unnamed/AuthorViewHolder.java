/*
 * Holds one author row's child views so a recycled row skips the findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class AuthorViewHolder {

	public ImageView avatar;
	public TextView displayName;
	public TextView extraInfo;
	
}
