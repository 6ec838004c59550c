package unnamed;

import android.os.Handler;

/**
 * Owner of the pending work that RefreshRunnable and DelayedChapterTask are posted for.
 */
abstract class ChapterLoader {
    HandlerHolder handlerHolder;

    abstract void refresh();

    abstract void loadChapter(Object state, int position, int count);

    static final class HandlerHolder {
        Handler handler;
    }
}
