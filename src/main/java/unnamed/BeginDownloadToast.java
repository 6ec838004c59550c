package unnamed;

import android.widget.Toast;

final class BeginDownloadToast implements Runnable {
    private StoryDownloadTask parents;

    BeginDownloadToast(StoryDownloadTask parents) {
        this.parents = parents;
    }

    @Override
    public final void run() {
        Toast.makeText(this.parents.activity, "Begin to download story '" + this.parents.story.getTitle() + "' ...", Toast.LENGTH_LONG).show();
    }
}
