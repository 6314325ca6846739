/*
 * Renames a file from FileRenameDialog in two calls that share state through the fragment's
 * fields. renameFile computes the new path, rejects empty, space-led or clashing names, renames on
 * disk and leaves newName and newPath on the fragment. onRenameSuccess then writes those values
 * into the item and refreshes the adapter, so renameFile must run first.
 */
package unnamed;

import java.io.File;

public class RenameCallback implements FileRenameDialog.Callback {
    public final FileActionCallback callback;

    public RenameCallback(FileActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRenameSuccess() {
        callback.item.setPath(callback.fragment.newPath);
        callback.item.setName(callback.fragment.newName);
        // In a RemovableFileAdapter, a new name that no longer contains itemKey removes the item;
        // otherwise the row at the saved position is updated in place.
        if (callback.adapter instanceof RemovableFileAdapter && !callback.fragment.newName.contains(callback.itemKey)) {
            callback.adapter.removeItem(callback.item);
        } else {
            callback.adapter.updateItem(callback.position, callback.item);
            callback.adapter.notifyItemChanged(callback.position);
        }
    }

    // Returns -1 for an empty or duplicate name, 0 when renamed, 1 when the rename failed
    @Override
    public int renameFile(String newName) {
        callback.fragment.newName = newName;
        callback.fragment.oldPath = callback.item.getPath();
        // Keeps everything up to and including the last slash, e.g. /a/b/old.pdf renamed to
        // new.pdf gives /a/b/new.pdf.
        callback.fragment.newPath = callback.fragment.oldPath.substring(0,
                callback.fragment.oldPath.lastIndexOf('/') + 1) + newName;
        callback.fragment.currentDir = callback.item.getPath();

        // Cuts off the file name to get its directory, /a/b in the same example, whose entries are
        // checked for a clash.
        callback.fragment.currentDir = callback.fragment.currentDir.substring(0,
                callback.fragment.currentDir.lastIndexOf('/'));
        File[] listFile = new File(callback.fragment.currentDir).listFiles();
        // A name that is empty or starts with a space gets the same -1 as a clash.
        if (newName.equals("") || newName.charAt(0) == ' ') {
            return -1;
        }

        // The match is exact and case-sensitive, so only an identical name in the same directory
        // counts as a clash.
        for (File file : listFile) {
            if (file.getName().equals(newName)) {
                return -1;
            }
        }
        try {
            FileUtils.renameFile(callback.fragment.oldPath, callback.fragment.newPath);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        return 0;
    }

    @Override
    public void onCancel() {
        callback.fragment.renameDialog.closeDialog();
    }

    @Override
    public void onDismiss() {
        callback.fragment.renameDialog = null;
    }

    @Override
    public String getExistsMessage() {
        return "存在同名文件";
    }
}
