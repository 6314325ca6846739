package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.jx.pdfreaderedit.database.PDFDocumentDatabase;
import com.jx.pdfreaderedit.databinding.DialogUtilInputBinding;
import com.lannorel.pdf.utils.tool.AppGlobals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Bookmarks of a PDF: one Bookmark row per file, holding its entries (FileInfo: flags = page
 * index, name, size and modified = the time it was made) as JSON. Adding and renaming ask for the
 * name in a small dialog.
 */
public class BookmarkManager {
    public static final Gson gson = new Gson();

    public static BookmarkResult toResult(String filePath, ItemSummary row) {
        return BookmarkResult.of(filePath, row);
    }

    public static Registry dao() {
        return PDFDocumentDatabase.getInstance(AppGlobals.getApplication()).bookmarkDao();
    }

    public static List<FileInfo> read(String filePath) {
        return toResult(filePath, dao().get(filePath)).getItems();
    }

    /**
     * Stores the file's whole list; an empty list removes the file's row.
     */
    public static void save(String filePath, List<FileInfo> items) {
        ItemSummary row = new ItemSummary(0, filePath, gson.toJson(items));
        if (items.isEmpty()) {
            dao().remove(row);
        } else {
            dao().put(row);
        }
    }

    /**
     * Sets the name of the page's bookmark, adding the bookmark when the page has none.
     */
    public static List<FileInfo> store(String filePath, int page, String name) {
        List<FileInfo> items = read(filePath);
        long now = System.currentTimeMillis();
        FileInfo old = null;
        for (FileInfo item : items) {
            if (item.getFlags() == page) {
                old = item;
            }
        }
        if (old != null) {
            items.set(items.indexOf(old), new FileInfo(page, name, old.getSize(), now));
        } else {
            items.add(new FileInfo(page, name, now, now));
        }
        save(filePath, items);
        return items;
    }

    /**
     * Asks for the bookmark's name (the page's current name, or "第N页"), stores it and tells the
     * callback with the dialog still open.
     */
    public static void addBookmark(Context context, int page, String filePath, BookmarkCallback callback) {
        showNameDialog(context, page, filePath, (dialog, items) -> {
            BookmarkResult result = toResult(filePath, null);
            result.setItems(items);
            result.setTotal(items.size());
            result.dialog = dialog;
            callback.onComplete(result);
        });
    }

    public static void editBookmark(Context context, int page, String filePath, Callable<Boolean> done) {
        showNameDialog(context, page, filePath, (dialog, items) -> {
            dialog.dismiss();
            try {
                done.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Drops the entry (matched by its page) from the list the caller shows, and stores the rest.
     */
    public static void removeBookmark(String filePath, List<FileInfo> items, Callable<Boolean> done, FileInfo entry) {
        if (entry != null) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getFlags() == entry.getFlags()) {
                    items.remove(i);
                }
            }
            save(filePath, new ArrayList<>(items));
        }
        if (done != null) {
            try {
                done.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteBookmark(String filePath, List<FileInfo> items, Callable<Boolean> done, FileInfo entry) {
        removeBookmark(filePath, items, done, entry);
    }

    public interface NameListener {
        void onStored(Dialog dialog, List<FileInfo> items);
    }

    public static void showNameDialog(Context context, int page, String filePath, NameListener listener) {
        Dialog dialog = new Dialog(context);
        DialogUtilInputBinding binding = DialogUtilInputBinding.inflate(LayoutInflater.from(context));
        String name = "第" + (page + 1) + "页";
        for (FileInfo item : read(filePath)) {
            if (item.getFlags() == page) {
                name = item.getName();
            }
        }
        binding.tvInputDialogTitle.setText("书签");
        binding.etContent.setText(name);
        binding.btnInputCancel.setText("取消");
        binding.btnInputCertain.setText("确定");
        binding.btnInputCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnInputCertain.setOnClickListener(v -> {
            String text = binding.etContent.getText() == null ? "" : binding.etContent.getText().toString().trim();
            if (text.isEmpty()) {
                binding.tvHintError.setText("请输入书签名称");
                return;
            }
            listener.onStored(dialog, store(filePath, page, text));
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
