/*
 * Confirms deletion of a file on disk: shows the loading overlay with a "deleting" label and
 * starts RecentItemDeleteTask in the background.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

public class RecentItemDeleteDialogCallback implements ConfirmDialog.Listener {

  public final RecentItemDeleteAction action;

  public RecentItemDeleteDialogCallback(RecentItemDeleteAction action) {
        this.action = action;
    }

    @Override
    public void onConfirm() {
    RecentFilesFragment fgMainFragment = action.longClickListener.loader.fragment;
    TextView tvLoadingText = (TextView) fgMainFragment.binding.fgLoading.getRoot().findViewById(R.id.tv_loading_text);
    fgMainFragment.binding.fgLoading.getRoot().setVisibility(View.VISIBLE);
    tvLoadingText.setText("删除中");
    // The path is read from the adapter now, before the task runs, so the file deleted is the one
    // shown at this position.
    BackgroundTask.getInstance().execute(new RecentItemDeleteTask(this, fgMainFragment.adapter.getItem(action.position).getPath()));
    }

    @Override
    public void onDismiss() {
    // Clears the fragment's reference so a new confirm dialog can replace it.
    action.longClickListener.loader.fragment.confirmDialog = null;
    }

    @Override
    public void onCancel() {
    }
}
