/*
 * Handles a long press on a recent item: opens the action sheet when the file exists, otherwise
 * drops the stale entry as a tap would.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public class RecentItemLongClickListener implements OnItemClickListener.LongClick {

  public final RecentFilesLoader loader;

  public RecentItemLongClickListener(RecentFilesLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemLongClick(RecyclerView parent, View itemView, int position) {
    if (new File(this.loader.fragment.adapter.getItem(position).getPath()).exists()) {
      RecentFilesFragment recentFilesFragment = this.loader.fragment;
      // A new RecentItemDeleteAction carries this position so the sheet's choices act on the
      // pressed item.
      recentFilesFragment.openTask = new FileActionTask(recentFilesFragment.context, (PdfFileInfo) this.loader.fragment.adapter.getItem(position), true, new RecentItemDeleteAction(this, position));
      this.loader.fragment.openTask.show();
      return;
    }
    // Both maps are updated before removeItem, because the path comes from the adapter at this
    // position.
    this.loader.fragment.recentMap.remove(this.loader.fragment.adapter.getItem(position).getPath());
    this.loader.fragment.deletedMap.remove(this.loader.fragment.adapter.getItem(position).getPath());
    this.loader.fragment.adapter.removeItem(position);
    this.loader.fragment.saveRecentMap();
    this.loader.fragment.saveDeletedMap();
    new ToastMessage(this.loader.fragment.context, "本地文件已不存在，已将其从最近文件移除").show(0, 80);
    }
}
