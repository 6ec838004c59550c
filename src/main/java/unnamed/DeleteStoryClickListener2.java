package unnamed;

import android.content.DialogInterface;

final class DeleteStoryClickListener2 implements DialogInterface.OnClickListener {
    private StoryReadCallbackImpl owner;
    private String fileName;

    DeleteStoryClickListener2(StoryReadCallbackImpl owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // fileName is already a full path and is passed on without a directory prefix.
        owner.fragment.deleteFile(fileName);
    }
}
