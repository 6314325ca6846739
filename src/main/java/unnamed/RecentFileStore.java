package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The lists the file scans share, kept in AppConfig: every PDF the picker's scan found
 * (getRecentFiles), the File tab's rows (saveFiles/getFiles) and the recents' hidden flags.
 */
public class RecentFileStore {
    public static final RecentFileStore instance = new RecentFileStore();

    public static RecentFileStore getInstance() {
        return instance;
    }

    public List<PdfItem> getRecentFiles() {
        return AppConfig.getInstance().scannedPdfs;
    }

    public int getLimit() {
        return AppConfig.getInstance().getLimit();
    }

    public void saveFiles(List<? extends BaseFileItem> files) {
        AppConfig.getInstance().saveFiles(files);
    }

    public List<BaseFileItem> getFiles() {
        return AppConfig.getInstance().getFiles();
    }

    public void removeFile(Object item) {
        AppConfig.getInstance().removeFile(item);
    }

    public HashMap<String, Boolean> getDeletedFlags() {
        return AppConfig.getInstance().getDeletedFlags();
    }

    public void setDeletedFlags(HashMap<String, Boolean> deletedFlags) {
        AppConfig.getInstance().setDeletedFlags(deletedFlags);
    }
}
