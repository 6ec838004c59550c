/*
 * Wraps a ChapterLoader so its refresh can be handed to anything that runs a Runnable.
 */
package unnamed;

final class RefreshRunnable implements Runnable {
    private ChapterLoader target;

    RefreshRunnable(final ChapterLoader target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.refresh();
    }
}
