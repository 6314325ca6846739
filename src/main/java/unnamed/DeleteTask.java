/*
 * Deletes one path off the UI thread and then updates the file list. doInBackground deletes
 * recursively and turns any exception into false. onSuccess removes the item from the adapter and
 * from RecentFileStore's list only when that flag is true.
 */
package unnamed;

import android.view.View;

import java.io.File;

public class DeleteTask extends TaskExecutor.Task<Boolean> {
    public final DeleteCallback deleteCallback;
    public final String path;

    public DeleteTask(DeleteCallback deleteCallback, String path) {
        this.deleteCallback = deleteCallback;
        this.path = path;
    }

    @Override
    public Boolean doInBackground() {
        try {
            FileUtils.deleteRecursively(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            deleteCallback.actionCallback.adapter.removeItem(deleteCallback.actionCallback.item);
            RecentFileStore.getInstance().getFiles().remove(deleteCallback.actionCallback.item);
        }
        // Checked whatever the result, so a list emptied by this removal switches to the no-file
        // view and hides the RecyclerView.
        if (deleteCallback.actionCallback.adapter.getItems().size() == 0) {
            deleteCallback.actionCallback.fragment.binding.fgFileNoFile.getRoot().setVisibility(View.VISIBLE);
            deleteCallback.actionCallback.fragment.binding.rvFileList.setVisibility(View.GONE);
        }
        // The loading overlay shown by DeleteCallback.onConfirm is hidden on both the success and
        // failure paths.
        deleteCallback.actionCallback.fragment.binding.fgFileLoading.getRoot().setVisibility(View.GONE);
    }
}
