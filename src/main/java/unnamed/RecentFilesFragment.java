/*
 * Shows the recent PDF list on the main screen, and its buttons pass an action name ("edit",
 * "merge", "split", "convert") with PdfSelectActivity to the navigator. Loading runs as a
 * RecentFilesLoader on BackgroundTask, which fills recentMap, deletedMap, recentList and adapter
 * on this fragment. The item listeners and dialogs then change those same public fields and call
 * saveRecentMap or saveDeletedMap, which store them as JSON in the recent preferences. The static
 * MyApplication.recentListReady flag is true while a load runs, and onResume and onHiddenChanged
 * only reload when it is false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.activity.MainActivity;
import com.jx.pdfreaderedit.databinding.FragmentMainBinding;
import com.jx.pdfreaderedit.selelct.PdfSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecentFilesFragment extends BaseBindingFragment<FragmentMainBinding> {

  public final MainActivity.DialogCallback navigator;
    public SharedPreferences userPrefs = MyApplication.getInstance().getUserPrefs();
    public String pendingPath = null;
  public List<RecentFile> recentList = new ArrayList<>();
  /**
   * Keyed by file path; entries flagged in deletedMap stay here but are hidden from the list.
   */
  public HashMap<String, RecentFile> recentMap = new HashMap<>();
  public HashMap<String, Boolean> deletedMap = new HashMap<>();
  public RecentFileAdapter<RecentFile> adapter;
    public FileActionTask openTask = null;
    public FileRenameDialog deleteTask = null;
  public ConfirmDialog confirmDialog;
  /**
   * These four are written by RecentItemRenameCallback.renameFile and read back by its onConfirm,
   * so a rename confirm relies on a renameFile call just before it.
   */
  public String selectedPath;
  public String targetPath;
  public String inputName;
  public String currentFilePath;
  public BottomDialog<?> bottomDialog;

    public RecentFilesFragment(MainActivity.DialogCallback navigator) {
        this.navigator = navigator;
    }

    public void setListVisible(boolean visible) {
        if (visible) {
            this.binding.recentPdfList.setVisibility(View.VISIBLE);
            this.binding.fgRecentNoFile.getRoot().setVisibility(View.GONE);
            return;
        }
        this.binding.recentPdfList.setVisibility(View.GONE);
        this.binding.fgRecentNoFile.getRoot().setVisibility(View.VISIBLE);
    }

  /**
   * Serializes the map held by RecentFileStore, not the deletedMap field; the loader hands
   * deletedMap to the store on each load.
   */
  public final void saveDeletedMap() {
    Gson gson = new Gson();
    MyApplication.getInstance().getRecentPrefs().edit().putString("pdf_recent_delete_file", gson.toJson(RecentFileStore.getInstance().getDeletedFlags())).apply();
  }

  public final void saveRecentMap() {
    Gson gson = new Gson();
    MyApplication.getInstance().getRecentPrefs().edit().putString("pdf_recent_file", gson.toJson(recentMap)).apply();
  }

  @Override
  public void bindViews(View fgView) {
    PermissionHelper.applyStatusBarPadding(fgView.findViewById(R.id.fl_main_top_bar), getActivity());
    this.binding.btnPdfEdit.setOnClickListener(v -> onEditClick(v));
    this.binding.btnPdfCombine.setOnClickListener(v -> onCombineClick(v));
    this.binding.btnPdfSpilte.setOnClickListener(v -> onSplitClick(v));
    this.binding.btnPdfTransform.setOnClickListener(v -> onTransformClick(v));
    this.binding.ivCreatePDF.setOnClickListener(v -> onCreateClick(v));
  }

  private void onEditClick(View view) {
    navigator.onChosen(PdfSelectActivity.class.getName(), "edit");
  }

  private void onCreateClick(View view) {
    navigator.onConfirm();
  }

  private void onSplitClick(View view) {
    navigator.onChosen(PdfSelectActivity.class.getName(), "split");
  }

  private void onTransformClick(View view) {
    navigator.onChosen(PdfSelectActivity.class.getName(), "convert");
  }

  private void onCombineClick(View view) {
    navigator.onChosen(PdfSelectActivity.class.getName(), "merge");
  }

  @Override
  public void setupViews(Context ctx) {
    reloadRecentList();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Once a load has finished the flag is false again, so every resume reloads the list from
    // preferences.
    if (!MyApplication.recentListReady) {
      reloadRecentList();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && !MyApplication.recentListReady) {
      reloadRecentList();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismissed here so the dialog does not outlive the fragment.
    if (bottomDialog != null) {
      bottomDialog.dismiss();
      bottomDialog = null;
    }
  }

  public void reloadRecentList() {
    // set while a load runs, so onResume right after setupViews starts no second one into the same list
    MyApplication.recentListReady = true;
    this.binding.fgLoading.getRoot().setVisibility(View.VISIBLE);
    BackgroundTask.getInstance().execute(new RecentFilesLoader(this));
  }

}
