/*
 * Answers the four choices of the long-press action sheet for one item. Each choice first
 * dismisses the sheet held in the fragment's openTask, then opens a confirm or rename dialog, or
 * shares the file directly. The position is the adapter position at long-press time, and every
 * later dialog callback reads the item through it.
 */
package unnamed;

public class RecentItemDeleteAction implements FileActionTask.Listener {

  public final RecentItemLongClickListener longClickListener;
  public final int position;

  public RecentItemDeleteAction(RecentItemLongClickListener recentItemLongClickListener, int position) {
        this.longClickListener = recentItemLongClickListener;
        this.position = position;
    }

    @Override
    public void onDelete() {
    RecentFilesFragment fgMainFragment = this.longClickListener.loader.fragment;
    // The dialog is stored on the fragment so its callback can clear the field on dismiss.
    fgMainFragment.confirmDialog = new ConfirmDialog(fgMainFragment.context, "删除内容", "您确定要删除选中的文件", new RecentItemDeleteDialogCallback(this));
    fgMainFragment.openTask.dismiss();
    fgMainFragment.confirmDialog.show();
    }

    @Override
    public void onDismiss() {
    // Runs when the sheet closes, so each handler must use openTask before its dismiss call takes
    // effect.
    this.longClickListener.loader.fragment.openTask = null;
    }

    @Override
    public void onRename() {
    RecentFilesFragment fgMainFragment = this.longClickListener.loader.fragment;
    fgMainFragment.openTask.dismiss();
    // The rename dialog is seeded with the item's current name.
    fgMainFragment.deleteTask = new FileRenameDialog(fgMainFragment.context, fgMainFragment.adapter.getItem(this.position).getName(), new RecentItemRenameCallback(this));
    fgMainFragment.deleteTask.show();
    }

    @Override
    public void onShare() {
    this.longClickListener.loader.fragment.openTask.dismiss();
    FileUtils.shareFile(this.longClickListener.loader.fragment.context, this.longClickListener.loader.fragment.adapter.getItem(this.position).getPath());
    }

    @Override
    public void onRemoveFromRecent() {
    RecentFilesFragment fgMainFragment = this.longClickListener.loader.fragment;
    // Leads to RecentItemRemoveCallback, which only flags the path and leaves the file on disk.
    fgMainFragment.confirmDialog = new ConfirmDialog(fgMainFragment.context, "从最近移除", "该文件将从最近列表移除，但源文件不会被删除", new RecentItemRemoveCallback(this));
    fgMainFragment.openTask.dismiss();
    fgMainFragment.confirmDialog.show();
    }
}
