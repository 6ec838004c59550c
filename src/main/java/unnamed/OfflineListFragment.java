/*
 * Shows the offline story library as a grid the user browses folder by folder. loadDirectory does
 * the work: it lists a folder through listFiles, keeps subfolders and the names
 * StoryFileUtil.isNgsFile accepts via buildEntries, fills the adapter and runs the loader
 * animations. The click, long-click and back listeners call back into it, and deleteFile and
 * deleteDirectory reload the grid after removing files. currentDirectory and the history stack are
 * the shared browsing state: listFiles pushes onto history and moves currentDirectory, while
 * navigateBack and deleteFile pop. onCreateView must run before any of this, since it creates the
 * adapter and views.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrilio.R;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.view.FontAwesomeButton;

import java.io.File;

public final class OfflineListFragment extends Fragment {

    /**
     * Created in onCreateView; loadDirectory and the grid listeners use it, so they cannot run
     * before the view exists.
     */
    OfflineListAdapter adapter;
    private RelativeLayout rootLayout;
    private GridView gridView;
    private ImageView emptyIcon;
    private TextView emptyText;
    /**
     * Orientation seen at view creation or at the last configuration change, compared in
     * onConfigurationChanged so the column width is reset only on a real change.
     */
    private int lastOrientation;
    /**
     * Package-visible so the two loader animation listeners can switch its visibility.
     */
    RelativeLayout loaderWrapper;
    private FontAwesomeButton backButton;
    /**
     * Header text naming the opened folder; GridItemClickListener sets it and loadDirectory shows
     * or hides it.
     */
    TextView currentTitle;
    /**
     * The hosting activity, captured in onCreate and used for the adapter, the animations and the
     * story intent.
     */
    Context context;

    // string stack for managing back directories ..
    private StringStack history;
    /**
     * Path of the listed folder, normally ending in "/" so names can be appended directly;
     * onCreate may restore it from saved state or arguments.
     */
    public String currentDirectory;

    public OfflineListFragment() {
        // history starts empty and currentDirectory blank, so the first listing differs from it
        // and is pushed.
        this.history = new StringStack();
        this.currentDirectory = "";
    }

    /**
     * The section number is read back in onAttach and passed to HomeActivity.onSectionAttached.
     */
    public static OfflineListFragment newInstance(int sectionNumber) {
        OfflineListFragment fragment = new OfflineListFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * Populate grid view items
     */
    private void addItems(PathParts[] items) {
        // Null or empty arrays add nothing. Each item is added with its own notify call, and a
        // failure on one item is logged and skipped, so the rest still appear.
        if (items != null) {
            if (items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    try {
                        PathParts pathModel = items[i];
                        this.adapter.add(pathModel);
                        this.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /*
     * Build file model for grid view
     */
    private PathParts[] buildEntries(String[] arrFiles) {
        // Stays null for null input, and in every case where no entry is built; callers check for
        // null before length.
        PathParts[] result = null;
        if (arrFiles != null) {
            // append returns its own buffer, so sBuff and sValidBuff end up as the same object
            // holding every accepted name followed by a comma.
            StringBuffer sBuff = new StringBuffer();
            StringBuffer sValidBuff = new StringBuffer();

            for (int i = 0; i < arrFiles.length; ++i) {
                String file = arrFiles[i];
                // Folders are checked against currentDirectory, so it must already point at the
                // listed folder; listFiles sets it before this runs.
                if (StoryFileUtil.isDirectory(this.currentDirectory + file) || StoryFileUtil.isNgsFile(file)) {
                    sValidBuff = sBuff.append(file);
                    sBuff = sValidBuff.append(",");
                }
            }

            String validString = sValidBuff.toString();
            String[] arrValidFiles;
            // The final comma is cut before splitting, e.g. "Saga,a.ngs," becomes "Saga,a.ngs",
            // which is then split on commas.
            if (validString.endsWith(",")) {
                validString = validString.substring(0, validString.length() - 1);
            }

            arrValidFiles = DisplayUtil.splitText(validString, "\\,");
            // A blank first name is treated as an empty listing and leaves result null.
            if (!arrValidFiles[0].trim().equals("")) {
                int nFiles = arrValidFiles.length;
                if (nFiles > 0) {
                    result = new PathParts[arrValidFiles.length];

                    for (int i = 0; i < nFiles; ++i) {
                        // The back holder keeps currentDirectory up to its last '/'.
                        // Example: "/x/a/" gives "/x/a" + "/[ .. back]".
                        if (arrValidFiles[i].equals("[ .. back]")) {
                            // back navigation holder
                            result[i] = new PathParts(this.currentDirectory.substring(0, this.currentDirectory.lastIndexOf('/')) + "/[ .. back]");
                            result[i].isAbsolute = true;
                        } else {
                            // file data
                            result[i] = new PathParts(this.currentDirectory + arrValidFiles[i]);
                            // isAbsolute records whether the entry is a folder, checked here with
                            // java.io.File on the full path.
                            result[i].isAbsolute = (new File(this.currentDirectory + arrValidFiles[i])).isDirectory();
                        }
                    }
                }
            }
        }
        return result;
    }

    /*
     * List files at the current directory.
     */
    private String[] listFiles(String dir) {
        // On any exception currentDirectory is put back to lastDirectory and null is returned,
        // which the caller shows as an empty folder.
        String[] files = null;
        String lastDirectory = this.currentDirectory;

        try {
            // Only a different folder is pushed to history and made current, so reloading the same
            // folder, as deleteFile does, adds no entry.
            if (this.currentDirectory != null && !this.currentDirectory.equals(dir)) {
                this.history.pushUnique(dir);
                this.currentDirectory = dir;
            }

            if (!this.currentDirectory.equals("file:///")) {
                files = StoryFileUtil.listFiles(this.currentDirectory);
            }
        } catch (Exception ex) {
            this.currentDirectory = lastDirectory;
            return null;
        }
        return files;
    }

    /*
     * Get list of story files at the specified dir and then update the content of
     * grid view.
     */
    public final void loadDirectory(String dir) {
        // Null is treated as "". Blank input later resolves to the Pelrilio folder on external
        // storage.
        if (dir == null) {
            dir = "";
        }

        // clear current grid items
        this.adapter.clear();
        // Needs the adapter from onCreateView; calling loadDirectory earlier throws
        // NullPointerException.
        this.adapter.notifyDataSetChanged();

        // then show loader animation at grid top,
        // put this after adapter clear to optimize loader position
        if (this.emptyIcon != null) {
            // While loading, the transparent icon replaces the empty-state image and the text is
            // blanked, so a previous "empty" message does not linger.
            this.emptyIcon.setImageResource(R.drawable.ic_kimong_transparent);
        }

        if (this.emptyText != null) {
            this.emptyText.setText("");
        }

        try {
            // play loading animation
            Animation slideIn = AnimationUtils.loadAnimation(this.context, R.anim.slide_in_top);
            this.loaderWrapper.setAnimation(slideIn);
            // The listener sets VISIBLE when the slide-in starts, because the previous hide left
            // the wrapper GONE.
            slideIn.setAnimationListener(new ShowOfflineLoaderAnimationListener(this));
            this.loaderWrapper.startAnimation(slideIn);
        } catch (Exception e) {
            // If the animation cannot be loaded or started, the loader is simply made visible
            // without the listener.
            this.loaderWrapper.setVisibility(View.VISIBLE);
        }

        // back navigation is hidden at the root directories
        if (!dir.equals("") && !dir.equals("/")
                && !dir.equals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/")
                && !dir.equals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/")) {
            // The test uses dir as passed, before a blank value is mapped to the root, so both ""
            // and the full root path hide the header.
            if (this.backButton != null) {
                this.backButton.setVisibility(View.VISIBLE);
            }

            if (this.currentTitle != null) {
                this.currentTitle.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.backButton != null) {
                this.backButton.setVisibility(View.GONE);
            }

            if (this.currentTitle != null) {
                this.currentTitle.setVisibility(View.GONE);
            }
        }

        // Example: "" becomes "<external storage>/Pelrilio/".
        String directories = !dir.trim().equals("") ? dir : Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/";
        // listFiles moves currentDirectory to this folder and records it in history before
        // buildEntries reads it.
        String[] selection = this.listFiles(directories);

        PathParts[] entries = this.buildEntries(selection);
        if (entries != null && entries.length > 0) {
            this.addItems(entries);
        } else {
            if (this.emptyIcon != null) {
                this.emptyIcon.setImageResource(R.drawable.ic_empty);
            }

            if (this.emptyText != null) {
                this.emptyText.setText("Oops, it's empty here!");
            }
        }

        // and hide loader animation at the end
        try {
            // Listing runs synchronously, so the slide-out starts in the same call as the slide-in
            // and replaces it on the wrapper; its listener sets GONE at the end.
            Animation slideOut = AnimationUtils.loadAnimation(this.context, R.anim.slide_out_bottom);
            this.loaderWrapper.setAnimation(slideOut);
            slideOut.setAnimationListener(new HideOfflineLoaderAnimationListener(this));
            this.loaderWrapper.startAnimation(slideOut);
        } catch (Exception e) {
            // If the animation fails, the loader is hidden at once.
            this.loaderWrapper.setVisibility(View.GONE);
        }
    }

    /*
     * Show an alert message
     */
    public final void showMessage(String title, String msg) {
        // Alert with a title and message only, no buttons; it uses getActivity, so the fragment
        // must be attached.
        new AlertDialog.Builder(this.getActivity())
                .setTitle(title)
                .setMessage(msg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /*
     * Show confirmation dialog
     */
    public final void showConfirmDialog(String title, String msg, String posBtn, String negBtn, DialogInterface.OnClickListener positiveEvent, DialogInterface.OnClickListener negEvent) {
        // Each listener is bound to its button and may be a no-op handler; the dialog closes after
        // either button is tapped.
        new AlertDialog.Builder(this.getActivity())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(posBtn, positiveEvent)
                .setNegativeButton(negBtn, negEvent)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /*
     * Navigate back to parent directories visited before
     */
    public final boolean navigateBack() {
        // Returns false when there is no history or pop yields null; otherwise it loads the popped
        // folder and returns true.
        if (this.history != null) {
            String last = this.history.pop();
            if (last != null) {
                this.loadDirectory(last);
                return true;
            }
        }
        return false;
    }

    /*
     * Delete directory at specified path
     */
    public final void deleteDirectory(String dir) {
        // The Pelrilio root is refused in both forms, with and without the trailing "/". The
        // listing leaves the current directory and history as they are; a failed listing is null.
        if (StoryFileUtil.isDirectory(dir) && !dir.equals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/") && !dir.equals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio")) {
            // Only the top level is listed and names are joined straight to dir, so dir must end
            // in "/".
            String[] files = StoryFileUtil.listFiles(dir);

            // first, remove files in this directory ..
            for (int i = 0; files != null && i < files.length; ++i) {
                StoryFileUtil.deleteFile(dir + files[i]);
            }

            StoryFileUtil.deleteDirectory(dir);
            // After deletion the grid always returns to the Pelrilio root.
            this.loadDirectory("");
        } else {
            // Reached for the root folder and also for any path that is not a folder.
            this.showMessage("Delete Storyline", "You can't delete entire storyline collection !");
        }

    }

    /*
     * Delete an ngs file at specified path
     */
    public final void deleteFile(String path) {
        // path is a full file path; the follow-up below works on currentDirectory, not on the
        // folder that held path.
        StoryFileUtil.deleteFile(path);

        // check the current selected directory:
        // reload it if story entries are left, otherwise delete it
        if (StoryFileUtil.isDirectory(this.currentDirectory)) {
            // The root folder is never removed, even when empty; it is only reloaded.
            if (!this.currentDirectory.equals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pelrilio/")) {
                // This is the same folder as currentDirectory, so listFiles adds no history entry
                // here.
                String[] files = this.listFiles(this.currentDirectory);
                if (files != null && files.length > 0) {
                    // Remaining names go through the same filter the grid uses, so a folder with
                    // no displayable names takes the delete branch.
                    PathParts[] entries = this.buildEntries(files);
                    if (entries != null && entries.length > 0) {
                        this.loadDirectory(this.currentDirectory);
                    } else {
                        // don't show back navigation
                        this.history.pop();
                        // deleteDirectory then removes the folder and reloads the root through
                        // loadDirectory("").
                        this.deleteDirectory(this.currentDirectory);
                    }
                } else {
                    // don't show back navigation
                    this.history.pop();
                    this.deleteDirectory(this.currentDirectory);
                }
            } else {
                this.loadDirectory(this.currentDirectory);
            }
        }
    }

    /*
     * Open and read the specified ngs file
     */
    public final void readStory(String ngsPath) {
        // Existence is checked first; every later outcome of opening the file arrives through
        // StoryReadCallbackImpl.
        if (!StoryFileUtil.fileExists(ngsPath)) {
            this.showMessage("Read Story Collection", "Story not found !");
        } else {
            StoryFileUtil.openOfflineStory(this.getActivity(), ngsPath, new StoryReadCallbackImpl(this), false);
        }
    }

    // fragment event handlers
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Without arguments, which only newInstance sets, getInt runs on a null bundle and throws;
        // that, like a host other than HomeActivity, is logged by the catch.
        try {
            ((HomeActivity) activity).onSectionAttached(this.getArguments().getInt("section_number"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column width is reread from resources only when orientation changed, so a value for
        // the new configuration is picked up; gridView must already exist.
        if (this.lastOrientation != newConfig.orientation) {
            int colWidth = this.getResources().getDimensionPixelOffset(R.dimen.comic_grid_item_width);
            this.gridView.setColumnWidth(colWidth);
            this.lastOrientation = newConfig.orientation;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set here, before onCreateView uses it for the adapter and the orientation
        // baseline.
        this.context = this.getActivity();
        // Saved state takes priority over arguments; both default to "" when the key is absent.
        if (savedInstanceState != null) {
            this.currentDirectory = savedInstanceState.getString("current_directory", "");
        } else {
            if (this.getArguments() != null) {
                this.currentDirectory = this.getArguments().getString("current_directory", "");
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // initialize layout view data, attached to root layout
        this.rootLayout = (RelativeLayout) RelativeLayout.inflate(this.getActivity(), R.layout.fragment_comic_series_list, null);

        // init back-nav header wrappers and events
        this.backButton = (FontAwesomeButton) this.rootLayout.findViewById(R.id.navigation_back_button);
        // BackButtonListener calls navigateBack on each tap.
        this.backButton.setOnClickListener(new BackButtonListener(this));
        this.currentTitle = (TextView) this.rootLayout.findViewById(R.id.navigation_current_title);

        // Baseline for the orientation check in onConfigurationChanged.
        this.lastOrientation = this.context.getResources().getConfiguration().orientation;
        this.loaderWrapper = (RelativeLayout) this.rootLayout.findViewById(R.id.loader_wrapper);
        this.gridView = (GridView) this.rootLayout.findViewById(R.id.comic_series_grid);

        View emptyWrap = this.rootLayout.findViewById(R.id.series_grid_empty);
        this.emptyIcon = (ImageView) emptyWrap.findViewById(R.id.empty_icon);
        this.emptyText = (TextView) emptyWrap.findViewById(R.id.empty_text);
        // The grid shows this wrapper whenever the adapter is empty, which is how loadDirectory's
        // empty icon and text become visible.
        this.gridView.setEmptyView(emptyWrap);

        // create the default adapter and bind it to the gridview
        this.adapter = new OfflineListAdapter(this.context, this.currentDirectory);
        // The adapter gets currentDirectory as restored in onCreate.
        this.gridView.setAdapter(this.adapter);

        // bind item click listener to open selected story
        this.gridView.setOnItemClickListener(new GridItemClickListener(this));

        // handle item long tap for deleting story
        this.gridView.setOnItemLongClickListener(new GridItemLongClickListener(this));
        // load offline series
        this.loadDirectory("");

        // loadDirectory("") always opens the Pelrilio root, replacing any restored
        // currentDirectory.
        return this.rootLayout;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads back.
        outState.putString("current_directory", this.currentDirectory);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
