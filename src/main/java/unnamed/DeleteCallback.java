/*
 * Handles the answer to the delete confirmation dialog for one file. Confirming dismisses the
 * dialog, shows the fragment's loading overlay with a deleting label and hands the item's path to
 * a DeleteTask on the shared executor; cancelling only dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

public class DeleteCallback implements ConfirmDialog2.Callback {
    public final FileActionCallback actionCallback;

    public DeleteCallback(FileActionCallback callback) {
        this.actionCallback = callback;
    }

    @Override
    public void onConfirm() {
        actionCallback.fragment.deleteDialog.dismiss();

        TextView tvLoading = actionCallback.fragment.binding.fgFileLoading.getRoot().findViewById(R.id.fileLoadingButton);
        actionCallback.fragment.binding.fgFileLoading.getRoot().setVisibility(View.VISIBLE);
        tvLoading.setText("删除中");

        String path = actionCallback.item.getPath();
        TaskExecutor.getInstance().execute(new DeleteTask(this, path));
    }

    @Override
    public void onCancel() {
        actionCallback.fragment.deleteDialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // Clearing the reference lets FileActionCallback.onDelete build a new dialog next time,
        // because it only creates one while deleteDialog is null.
        actionCallback.fragment.deleteDialog = null;
    }
}
