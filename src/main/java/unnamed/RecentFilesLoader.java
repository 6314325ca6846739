/*
 * Rebuilds the recent-file list from the two JSON entries in the recent preferences on a
 * background thread, then wires the list up on the UI side. runInBackground fills the fragment's
 * recentMap, deletedMap, recentList and adapter; onSuccess and initRecentList then show the list
 * or the empty view and clear MyApplication.recentListReady so a later resume reloads.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RecentFilesLoader extends BackgroundTask.TaskCallback<Object> {

  public final RecentFilesFragment fragment;

  public RecentFilesLoader(RecentFilesFragment fragmentFragment) {
    super();
        this.fragment = fragmentFragment;
    }

    /**
     * Compares o2 to o1 so sorting puts the newest date first.
     */
    public static int compareByDateDesc(RecentFile o1, RecentFile o2) {
        return o2.getDate().compareTo(o1.getDate());
    }

    @Override
  public Object runInBackground() {
    // Cleared up front, so a null map below still leaves an empty list for onSuccess to show as
    // the empty view.
    this.fragment.recentList.clear();
    SharedPreferences prefs = MyApplication.getInstance().getRecentPrefs();
    String jsonString = prefs.getString("pdf_recent_file", null);
    String delete_file = prefs.getString("pdf_recent_delete_file", null);
    Gson gson = new Gson();
    // A missing preference keeps whatever map the fragment already held.
    if (jsonString != null) {
      this.fragment.recentMap = gson.fromJson(jsonString, new RecentFileMapType(this).getType());
        }
    if (delete_file != null) {
      this.fragment.deletedMap = gson.fromJson(delete_file, new DeletedFlagMapType(this).getType());
        }
    // share the deleted flags with the store
    RecentFileStore.getInstance().setDeletedFlags(this.fragment.deletedMap);
    // Gson returns null for stored JSON "null", so this guards the key loop below.
    if (this.fragment.recentMap == null) {
      return false;
        }
    Set<String> keySet = this.fragment.recentMap.keySet();
    List<String> keys = new ArrayList<>(keySet);
    // Each entry is added, then removed again if its path is flagged TRUE, so hidden items stay in
    // recentMap and keep being saved.
    for (int i = 0; i < keys.size(); i++) {
      String key = keys.get(i);
      RecentFile file = this.fragment.recentMap.get(key);
      this.fragment.recentList.add(file);
      if (RecentFileStore.getInstance().getDeletedFlags().get(file.getPath()) != null && Boolean.TRUE.equals(RecentFileStore.getInstance().getDeletedFlags().get(file.getPath()))) {
        this.fragment.recentList.remove(file);
      }
    }
    this.fragment.recentList.sort((o1, o2) -> compareByDateDesc(o1, o2));
    // The adapter wraps recentList itself, built here before onSuccess attaches listeners.
    this.fragment.adapter = new RecentFileAdapter<>(this.fragment.recentList, this.fragment.context);
    return super.runInBackground();
    }

  @Override
  public void onSuccess(Object obj) {
    super.onSuccess(obj);
    this.fragment.binding.fgLoading.getRoot().setVisibility(View.GONE);
    // With nothing to show, the flag is cleared here because initRecentList will not run.
    if (this.fragment.recentList.size() == 0) {
      MyApplication.recentListReady = false;
      this.fragment.setListVisible(false);
      return;
    }
    this.fragment.setListVisible(true);
    this.fragment.adapter.setOnItemLongClickListener(R.id.fg_main_cardview, new RecentItemLongClickListener(this));
    this.fragment.adapter.setOnItemClickListener(new RecentItemClickListener(this));
    final RecentFilesLoader self = this;
    // Posted to the RecyclerView's queue, so the adapter is attached after this callback returns.
    this.fragment.binding.recentPdfList.post(() -> self.initRecentList());
    }

    private void initRecentList() {
    this.fragment.binding.recentPdfList.setAdapter(this.fragment.adapter);
    this.fragment.binding.recentPdfList.setLayoutManager(new LinearLayoutManager(this.fragment.context));
    this.fragment.binding.fgLoading.getRoot().setVisibility(View.GONE);
    // Cleared only after the adapter is attached, ending the load started by reloadRecentList.
    MyApplication.recentListReady = false;
    }
}
