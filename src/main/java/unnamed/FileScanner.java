/*
 * Queries the external MediaStore for application/pdf entries, newest first, and collects each
 * non-empty PDF as a PdfItem. Each item goes into the caller's list, the recent-files store and a
 * map keyed by parent directory. Items under AppPaths.rootDir are also queued on the
 * MineFileFragment at index 1 of the fragment list and tagged "mine". lastPath keeps the previous
 * row's path so notifyFragments can set that fragment loading when the scan leaves rootDir.
 * callback.onCount fires at most once per scan, when the list first reaches the store's limit.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.jx.pdfreaderedit.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileScanner<T> {
    public Context context;
    public List<PdfItem> files = new ArrayList<>();
    public final  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public boolean limitReached = false;
    public String lastPath = null;
    public int fileCount = 0;
    public int pendingCount = 0;
    public boolean scanning = false;

    public FileScanner(Context context) {
        this.context = context;
    }

    /**
     * Acts only on a change from a path inside rootDir to one outside it; rows come in date order,
     * not path order, so this can happen several times in one scan.
     */
    public void notifyFragments(String path, List<Fragment> fragmentList) {
        if (lastPath != null && lastPath.contains(AppPaths.rootDir)) {
            if (!path.contains(AppPaths.rootDir)) {
                MineFileFragment fragment = (MineFileFragment) fragmentList.get(1);
                fragment.setLoading(true);
            }
        }
    }

    public void scan(
            List<PdfItem> files,
            ScanCallback callback,
            List<Fragment> fragmentList,
            HashMap<String, List<T>> data
    ) {
        // Reset so that each scan can report the limit again; lastPath is not reset, so the first
        // row is compared with the last path of the previous scan.
        limitReached = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_ADDED};
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        String[] selectionArgs = {"application/pdf"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs,MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                File file = new File(path);
                // File.length returns 0 for missing files too, so rows whose file no longer exists
                // are skipped along with empty files.
                if (file.length() <= 0) continue;
                notifyFragments(file.getPath(), fragmentList);
                lastPath = file.getPath();
                if (FileUtils.isPdfFile(file)) {
                    String p = file.getPath();
                    // Strips the file name, e.g. "/storage/Download/a.pdf" becomes
                    // "/storage/Download"; a path with no '/' throws
                    // StringIndexOutOfBoundsException.
                    p = p.substring(0, p.lastIndexOf('/'));
                    PdfItem pdfFile = FileUtils.getFileInfo(file);
                    if (pdfFile != null) {
                        // The application-wide lock is held while the list, the store and the map
                        // are all updated, so other holders of that lock see them change together.
                        synchronized (MyApplication.getInstance().getLock()) {
                            if (pdfFile.getPath().contains(AppPaths.rootDir)) {
                                MineFileFragment mineFileFragment = (MineFileFragment) fragmentList.get(1);
                                mineFileFragment.enqueueItem(pdfFile);
                                pdfFile.setTag("mine");
                            }
                            files.add(pdfFile);
                            RecentFileStore.getInstance().getRecentFiles().add(pdfFile);
                            // Groups items by directory, appending to the existing list or
                            // starting a new one.
                            if (data.get(p) != null) {
                                List<T> list1 = data.get(p);
                                list1.add((T) pdfFile);
                                data.put(p, list1);
                            } else {
                                List<T> list2 = new ArrayList<>();
                                list2.add((T) pdfFile);
                                data.put(p, list2);
                            }
                        }
                    }
                    // The size counts the caller's list, which may already hold items; with a
                    // limit of 50, onCount(50) fires when the fiftieth item is added.
                    if (files.size() >= RecentFileStore.getInstance().getLimit() && !limitReached) {
                        limitReached = true;
                        callback.onCount(files.size());
                    }
                }
            }
            cursor.close();
        }
    }
}
