/*
 * Contract the host activity must implement for StoryListFragment, which casts to it in onAttach.
 */
package unnamed;

public interface SeriesCallbacks {
    boolean isLoaded();
    boolean isLoading();
    boolean isReverseSort();
    String getChapterListData();
    void setHeaderVisible(boolean visible);
    void setScrollPosition(int position);
}
