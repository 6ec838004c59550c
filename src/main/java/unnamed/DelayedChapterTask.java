/*
 * Runnable that defers a chapter load. run calls the owner's loadChapter with null, then the
 * position and count captured at construction.
 */
package unnamed;

import android.os.Handler;

final class DelayedChapterTask implements Runnable {

    private ChapterLoader owner;
    private int count;
    private int position;

    DelayedChapterTask(ChapterLoader owner, int position, int count) {
        this.owner = owner;
        this.position = position;
        this.count = count;
    }

    @Override
    public final void run() {
        Handler handler = this.owner.handlerHolder.handler;
        this.owner.loadChapter(null, position, count);
    }
}
