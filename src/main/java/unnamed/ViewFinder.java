package unnamed;

import android.view.View;

/**
 * Looks a view up by id in a fragment host.
 */
public interface ViewFinder {
    View findView(int id);
}
