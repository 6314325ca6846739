/*
 * Deletes a file or directory tree in the background and, on the UI side, removes it from the
 * recent list and saved map. Any exception during deletion yields false, which leaves the list
 * unchanged.
 */
package unnamed;

import android.view.View;

import java.io.File;

public class RecentItemDeleteTask extends BackgroundTask.TaskCallback<Boolean> {

  public final RecentItemDeleteDialogCallback callback;
  public final String path;

  public RecentItemDeleteTask(RecentItemDeleteDialogCallback recentItemDeleteDialogCallback, String str) {
        this.callback = recentItemDeleteDialogCallback;
        this.path = str;
    }

    @Override
    public Boolean runInBackground() {
    try {
      FileUtils.deleteRecursively(new File(this.path));
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    }

    @Override
    public void onSuccess(Boolean result) {
    RecentFilesFragment fgMainFragment = this.callback.action.longClickListener.loader.fragment;
    if (result.booleanValue()) {
      // The path is read before removeItem shifts positions; deletedMap is not touched here.
      fgMainFragment.recentMap.remove(fgMainFragment.adapter.getItem(this.callback.action.position).getPath());
      fgMainFragment.adapter.removeItem(this.callback.action.position);
      fgMainFragment.saveRecentMap();
    }
    // Checked on failure too, and switches to the empty view once the last item goes.
    if (fgMainFragment.adapter.getItems().size() == 0) {
      fgMainFragment.binding.fgRecentNoFile.getRoot().setVisibility(View.VISIBLE);
      fgMainFragment.binding.recentPdfList.setVisibility(View.GONE);
    }
    fgMainFragment.binding.fgLoading.getRoot().setVisibility(View.GONE);
    }
}
