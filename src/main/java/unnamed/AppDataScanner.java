package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Finds files in a granted folder tree (Android/data, through the storage access framework), which
 * the MediaStore scan cannot see. Rows are of the given item type; their path is the document URI.
 * scanFolders adds the tree's folders, scanFiles the PDFs at its top, scanPdfs the PDFs inside its
 * folders.
 */
public class AppDataScanner<T extends BaseFileItem> {
    public final Context context;
    public final Class<T> itemClass;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public AppDataScanner(Context context, Class<T> itemClass) {
        this.context = context;
        this.itemClass = itemClass;
    }

    public void scanFolders(Context context, Uri treeUri, List list) {
        DocumentFile root = DocumentFile.fromTreeUri(context, treeUri);
        if (root == null) {
            return;
        }
        for (DocumentFile child : root.listFiles()) {
            if (child.isDirectory()) {
                PdfItem item = toItem(child);
                item.setDirectory(true);
                list.add(item);
            }
        }
    }

    public void scanFiles(Context context, Uri treeUri, List list) {
        DocumentFile root = DocumentFile.fromTreeUri(context, treeUri);
        if (root == null) {
            return;
        }
        for (DocumentFile child : root.listFiles()) {
            if (child.isFile() && FileUtils.isPdfFile(child.getName())) {
                list.add(toItem(child));
            }
        }
    }

    public void scanPdfs(Context context, Uri treeUri, List list) {
        DocumentFile root = DocumentFile.fromTreeUri(context, treeUri);
        if (root == null) {
            return;
        }
        for (DocumentFile child : root.listFiles()) {
            if (child.isDirectory()) {
                addPdfs(child, list);
            }
        }
    }

    private void addPdfs(DocumentFile folder, List list) {
        for (DocumentFile child : folder.listFiles()) {
            if (child.isDirectory()) {
                addPdfs(child, list);
            } else if (FileUtils.isPdfFile(child.getName())) {
                list.add(toItem(child));
            }
        }
    }

    private PdfItem toItem(DocumentFile document) {
        long modified = document.lastModified();
        return new PdfItem(document.getName(), document.getUri().toString(),
                UiUtils.formatFileSize(document.length()), dateFormat.format(new Date(modified)), modified);
    }
}
