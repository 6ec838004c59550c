/*
 * Callback pair for a selected or restored drawer position; SelectPositionRunnable calls
 * onPositionRestored.
 */
package unnamed;

public interface PositionCallbacks {
    void onPositionSelected(int position);

    void onPositionRestored(int position);
}
