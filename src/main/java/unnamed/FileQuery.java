package unnamed;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists one folder for the browser: its sub-folders (as rows of the given item type, marked as
 * directories) and its PDFs, and records the rows in the listener's folder map under the path.
 */
public class FileQuery<T extends BaseFileItem> {
    public final Context context;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public FileQuery(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public List<T> query(String path, FileListener<T> listener, Class<T> itemClass) {
        List<T> items = new ArrayList<>();
        for (File file : FileListUtils.sortFiles(new File(path).listFiles())) {
            if (file.isDirectory()) {
                String time = dateFormat.format(new Date(file.lastModified()));
                BaseFileItem item = itemClass.isAssignableFrom(FolderItem.class)
                        ? new FolderItem(file.getPath(), file.getName(), null, "folder", time)
                        : new PdfItem(file.getName(), file.getPath(), time, null);
                item.setDirectory(true);
                items.add((T) item);
            } else if (FileUtils.isPdfFile(file)) {
                PdfItem item = FileUtils.getFileInfo(file);
                if (item != null) {
                    items.add((T) item);
                }
            }
        }
        if (listener != null) {
            listener.getFolderMap().put(path, items);
        }
        return items;
    }
}
