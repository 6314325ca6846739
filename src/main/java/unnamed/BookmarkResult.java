package unnamed;

import android.app.Dialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A file's bookmarks (title = the file's path), as read from the Bookmark table or just written;
 * when it comes from the bookmark dialog, dismiss closes that dialog.
 */
public class BookmarkResult extends ResultPage {
    public Dialog dialog;

    /**
     * The bookmarks a Bookmark row holds (none for a missing row).
     */
    public static BookmarkResult of(String filePath, ItemSummary row) {
        List<FileInfo> items = null;
        if (row != null && !TextUtils.isEmpty(row.bookmarkInfo)) {
            items = new Gson().fromJson(row.bookmarkInfo, new TypeToken<List<FileInfo>>() {
            }.getType());
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        BookmarkResult result = new BookmarkResult();
        result.setTitle(filePath);
        result.setItems(items);
        result.setTotal(items.size());
        return result;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
