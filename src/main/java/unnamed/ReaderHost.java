/*
 * Contract for a reader host: lock state, refresh, purchase callback, read options and the current
 * story.
 */
package unnamed;

import com.pelrilio.model.Story;

public interface ReaderHost {
    boolean isLocked();
    void refresh();
    void setItemCallback(PurchaseView callback);
    void setReadOptions(boolean reverse, boolean hq, boolean splitChapter, boolean splitVolume);
    Story getStory();
}
