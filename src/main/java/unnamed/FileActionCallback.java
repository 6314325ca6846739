/*
 * Receives the choices from the long-press action menu for one file and carries the fragment,
 * adapter, item, key and position that later dialogs need. Share acts at once, rename opens
 * FileRenameDialog with a RenameCallback, and delete goes through a ConfirmDialog2 answered by
 * DeleteCallback; those callbacks reach the fragment and adapter through this object.
 */
package unnamed;

import android.content.Context;

public class FileActionCallback implements FileActionMenu.Callback {
    public final FileManagerFragment fragment;
    public final Context context;
    public final BaseFileItem item;
    public final BaseListAdapter adapter;
    /**
     * Holds the path string passed to showFileActions; RenameCallback checks whether the new name
     * still contains it.
     */
    public final String itemKey;
    public final int position;

    public FileActionCallback(FileManagerFragment fragment,
                              Context context,
                              BaseFileItem item,
                              BaseListAdapter<BaseFileItem> adapter,
                              String itemKey, int position) {
        this.fragment = fragment;
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.itemKey = itemKey;
        this.position = position;
    }

    @Override
    public void onShare() {
        fragment.actionMenu.dismiss();
        FileUtils.shareFile(context, item.getPath());
    }

    @Override
    public void onDelete() {
        fragment.actionMenu.dismiss();
        // The null check stops a second delete dialog from opening over one that exists;
        // DeleteCallback.onDismiss resets the field.
        if (fragment.deleteDialog == null) {
            fragment.deleteDialog = new ConfirmDialog2(context, "删除内容", "您确定要删除选中的文件", new DeleteCallback(this));
            fragment.deleteDialog.show();
        }
    }

    @Override
    public void onRename() {
        fragment.actionMenu.dismiss();
        fragment.renameDialog = new FileRenameDialog(context, item.getDisplayName(), new RenameCallback(this));
        fragment.renameDialog.show();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onDismiss() {
        // Dropped after dismissal; showFileActions assigns a fresh menu on each long press.
        fragment.actionMenu = null;
    }
}
