/*
 * Hides an item from the recent list without deleting the file, by flagging its path in
 * deletedMap.
 */
package unnamed;

public class RecentItemRemoveCallback implements ConfirmDialog.Listener {

  public final RecentItemDeleteAction action;

  public RecentItemRemoveCallback(RecentItemDeleteAction action) {
        this.action = action;
    }

    @Override
    public void onConfirm() {
    RecentFilesFragment fgMainFragment = this.action.longClickListener.loader.fragment;
    // Flagging rather than removing from recentMap makes the loader skip the path on every later
    // load; the path is read before removeItem shifts positions.
    fgMainFragment.deletedMap.put(fgMainFragment.adapter.getItem(this.action.position).getPath(), true);
    fgMainFragment.saveDeletedMap();
    fgMainFragment.adapter.removeItem(this.action.position);
    }

    @Override
    public void onDismiss() {
    this.action.longClickListener.loader.fragment.confirmDialog = null;
    }

    @Override
    public void onCancel() {
    }
}
