/*
 * Renames the long-pressed file through the rename dialog. renameFile checks the name and renames
 * on disk, leaving the old path, new path and name in fragment fields; onConfirm then re-keys the
 * entry in recentMap, stamps it with the current date, re-sorts and saves.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.Date;

public class RecentItemRenameCallback implements FileRenameDialog.Listener {

  public final RecentItemDeleteAction action;

  public RecentItemRenameCallback(RecentItemDeleteAction action) {
        this.action = action;
    }

    public static int compareByDateDesc(RecentFile o1, RecentFile o2) {
        return o2.getDate().compareTo(o1.getDate());
    }

    // -1: empty, blank-leading or duplicate name; 0: renamed; 1: rename failed
    @Override
    public int renameFile(String newName) {
    boolean flag = true;
    RecentFilesFragment fgMainFragment = this.action.longClickListener.loader.fragment;
    fgMainFragment.inputName = newName;
    fgMainFragment.currentFilePath = fgMainFragment.adapter.getItem(this.action.position).getPath();
    // 47 is the code of '/', so for "/sdcard/a/b.pdf" and "c.pdf" this gives "/sdcard/a/c.pdf",
    // and selectedPath below becomes "/sdcard/a".
    fgMainFragment.targetPath = fgMainFragment.currentFilePath.substring(0, fgMainFragment.currentFilePath.lastIndexOf(47) + 1) + newName;
    fgMainFragment.selectedPath = fgMainFragment.adapter.getItem(this.action.position).getPath();
    fgMainFragment.selectedPath = fgMainFragment.selectedPath.substring(0, fgMainFragment.selectedPath.lastIndexOf(47));
    File directory = new File(fgMainFragment.selectedPath);
    File[] files = directory.listFiles();
    // A name that is empty or starts with a space is refused before the directory is searched.
    if (newName.equals("") || newName.charAt(0) == ' ') {
      return -1;
    }
    // Any existing entry in the same directory with exactly this name blocks the rename.
    for (int fileNum = 0; fileNum < files.length; fileNum++) {
      if (files[fileNum].getName().equals(newName)) {
        flag = false;
      }
    }
    if (flag) {
      try {
        FileUtils.renameFile(fgMainFragment.currentFilePath, fgMainFragment.targetPath);
        return 0;
      } catch (Exception e) {
        e.printStackTrace();
        return 1;
      }
    }
    return -1;
    }

    @Override
    public void onConfirm() {
    RecentFilesFragment fgMainFragment = this.action.longClickListener.loader.fragment;
    // The entry is removed under its old path before setFolder changes it, then put back under the
    // path getPath returns after the update.
    fgMainFragment.recentMap.remove(fgMainFragment.recentList.get(this.action.position).getPath());
    fgMainFragment.recentList.get(this.action.position).setFolder(fgMainFragment.targetPath);
    fgMainFragment.recentList.get(this.action.position).setName(fgMainFragment.inputName);
    fgMainFragment.recentList.get(this.action.position).setDate(new Date());
    fgMainFragment.adapter.replace(this.action.position, fgMainFragment.recentList.get(this.action.position));
    fgMainFragment.recentMap.put(fgMainFragment.recentList.get(this.action.position).getPath(), fgMainFragment.recentList.get(this.action.position));
    // The new date puts the renamed item first, and positions move, so the whole list is
    // refreshed.
    Collections.sort(fgMainFragment.recentList, (o1, o2) -> compareByDateDesc(o1, o2));
    fgMainFragment.adapter.notifyDataSetChanged();
    fgMainFragment.saveRecentMap();
    }

    @Override
    public void onDismiss() {
    this.action.longClickListener.loader.fragment.deleteTask = null;
    }

    @Override
    public void onCancel() {
    // Closes the rename dialog through the reference stored on the fragment.
    this.action.longClickListener.loader.fragment.deleteTask.closeDialog();
    }

    @Override
    public String getMessage() {
    // Message for the duplicate case, saying a file with that name already exists.
    return "存在同名文件";
    }
}
