/*
 * Handles a tap on a recent item: opens PDFActivity with the file's path when the file still
 * exists, and otherwise drops the stale entry.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.pdf.PDFActivity;

import java.io.File;

public class RecentItemClickListener implements OnItemClickListener.Click {

  public final RecentFilesLoader loader;

  public RecentItemClickListener(RecentFilesLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
    if (new File(this.loader.fragment.adapter.getItem(position).getPath()).exists()) {
      Intent intent = new Intent(this.loader.fragment.getActivity(), (Class<?>) PDFActivity.class);
      intent.putExtra("open_pdf_path", this.loader.fragment.adapter.getItem(position).getPath());
      this.loader.fragment.startActivity(intent);
    } else {
      // The path is read from the adapter at this position, so both maps must be updated before
      // removeItem shifts the items; both maps are then saved and a toast tells the user the file
      // is gone.
      this.loader.fragment.recentMap.remove(this.loader.fragment.adapter.getItem(position).getPath());
      this.loader.fragment.deletedMap.remove(this.loader.fragment.adapter.getItem(position).getPath());
      this.loader.fragment.adapter.removeItem(position);
      this.loader.fragment.saveRecentMap();
      this.loader.fragment.saveDeletedMap();
      new ToastMessage(this.loader.fragment.context, "本地文件已不存在，已将其从最近文件移除").show(0, 80);
        }
    }
}
