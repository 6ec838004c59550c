/*
 * Posted to the UI thread, shows a long toast naming the story whose download the given task is
 * starting.
 */
package unnamed;

import android.widget.Toast;

final class BeginDownloadToast implements Runnable {
    private StoryDownloadTask task;

    BeginDownloadToast(StoryDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(this.task.activity, "Begin to download story '" + this.task.story.getTitle() + "' ...", Toast.LENGTH_LONG).show();
    }
}
