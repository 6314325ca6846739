/*
 * Hands its file item, recents flag and Callback straight to FileActionTask, and Callback adds
 * nothing to FileActionTask.Listener.
 */
package unnamed;

import android.content.Context;

/**
 * The File tab's name for FileActionTask.
 */
public class FileActionMenu extends FileActionTask {
    public interface Callback extends FileActionTask.Listener {
    }

    public FileActionMenu(Context context, BaseFileItem item, boolean fromRecent, Callback callback) {
        super(context, item, fromRecent, callback);
    }
}
