package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The folder browser's name for FileListAdapter.
 */
public class FileAdapter<T extends BaseFileItem> extends FileListAdapter<T> {
    public FileAdapter(Context context, List<T> data, String mode) {
        super(context, data, mode);
    }
}
