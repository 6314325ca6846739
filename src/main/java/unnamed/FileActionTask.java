/*
 * Builds and shows a dialog about one file, giving its name, modification time and size, with
 * rename, share, remove-from-recents and delete rows. The dialog is pinned to the bottom at full
 * width. Construct the task, then call show. A row click only calls the matching listener method
 * and does not close the dialog. dismiss closes the dialog if it was shown, and that closing
 * reaches onDismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jx.pdfreaderedit.databinding.RecentItemViewBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The action sheet for one file (long press on a row): rename, share, delete, and on the home tab
 * also "remove from recents". Each choice goes to the listener; closing the sheet tells onDismiss.
 */
public class FileActionTask {
    public final Context context;
    public final PdfFileInfo file;
    public final boolean fromRecent;
    public final Listener listener;
    /**
     * Null until show creates the dialog, which is why dismiss checks it.
     */
    public Dialog dialog;
    public RecentItemViewBinding binding;

    public interface Listener {
        void onDelete();

        void onDismiss();

        void onRename();

        void onShare();

        // Only offered on the home tab's recents
        default void onRemoveFromRecent() {
        }

        default void onClose() {
        }
    }

    public FileActionTask(Context context, PdfFileInfo file, boolean fromRecent, Listener listener) {
        this.context = context;
        this.file = file;
        this.fromRecent = fromRecent;
        this.listener = listener;
    }

    public void show() {
        binding = RecentItemViewBinding.inflate(LayoutInflater.from(context));
        // Time and size are read from the file on disk at that path. For a missing file, File
        // reports both as 0, so the time shows as the epoch.
        File f = new File(file.getPath());
        binding.dialogPdfName.setText(file.getName());
        binding.dialogPdfTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(f.lastModified())));
        binding.dialogPdfSize.setText(UiUtils.formatFileSize(f.length()));
        binding.dialogPdfRename.setText("重命名");
        binding.dialogPdfShare.setText("分享");
        binding.dialogPdfRecentDelete.setText("从最近移除");
        binding.dialogPdfDelete.setText("删除");
        // Unless the sheet was opened from recents, the remove-from-recents row is hidden rather
        // than just disabled, so onRemoveFromRecent can only fire from recents.
        binding.pdfDeleteRecentLayout.setVisibility(fromRecent ? View.VISIBLE : View.GONE);
        binding.pdfRenameLayout.setOnClickListener(v -> listener.onRename());
        binding.pdfShareLayout.setOnClickListener(v -> listener.onShare());
        binding.pdfDeleteRecentLayout.setOnClickListener(v -> listener.onRemoveFromRecent());
        binding.pdfDeleteLayout.setOnClickListener(v -> listener.onDelete());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Bottom gravity, full width and content height make the dialog sit at the foot of the
        // screen like a sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every dismissal reaches onDismiss, whether it comes from dismiss or from the user
        // cancelling the dialog.
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }

    /**
     * Does nothing if show has not yet created the dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
