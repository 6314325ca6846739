package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * App-wide settings singleton. This part holds what the requests to the app's own server need
 * (package name, the parts of "version_information", the signing keys) and the remote settings the
 * start-up call returns; AppConfig2 reaches the same values under its own names.
 */
public class AppConfig {
    public static volatile AppConfig instance;

    public String apkFileName = "com.jx.pdfreaderedit";
    // The three parts of "version_information": app name, version name and channel.
    public String appName = "PdfReaderEdit";
    public String versionName = "2.0.2";
    public String channel = "android";
    // Channel/promotion id read from the clipboard on first start; appended to the combined code.
    public String idSuffix;
    public String signKey = "YOUR_API_SIGN_KEY";
    public String backupKey = "YOUR_API_BACKUP_KEY";

    // Remote settings from the start-up call (res.UpdateMemo and the LoadUrl keys)
    public String updateMemo;
    public String updateUrl;
    public String adSwitch;
    // "0" turns the behaviour logs off
    public String logPost = "1";
    public String doLogin;
    public String qqNumber = "";
    public String qqKey = "";
    public String trialTimes;
    // First outcome text of the start-up call: "请求成功" or the error shown to the user
    public String initStatus;

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public static AppConfig getConfig() {
        return getInstance();
    }

    public String getApkFileName() {
        return apkFileName;
    }

    public void setApkFileName(String apkFileName) {
        this.apkFileName = apkFileName;
    }

    public String getPageHeight() {
        return appName;
    }

    public String getPageWidth() {
        return versionName;
    }

    public String getPageScale() {
        return channel;
    }

    public String getOs() {
        return signKey;
    }

    public String getBackupKey() {
        return backupKey;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public String getDeviceId() {
        return qqKey;
    }

    public String getCombinedCode() {
        return appName + versionName + channel + (idSuffix == null ? "" : idSuffix);
    }

    // The file picker's state (PdfSelectActivity and its tabs, the search, the File tab).
    // The tool the picker was opened for: "edit", "split", "convert" or "merge"
    public String mode = "";
    // The picker tab shown: "all", "mine" or "system"
    public String tab = "all";
    public String lastTab;
    public boolean selectable;
    public boolean combining;
    public boolean scanning;
    public boolean canceled;
    public int scanLimit = 40;
    public int pageSize = 14;
    public List<PdfItem> selectedItems = new ArrayList<>();
    public List<BaseFileItem> selectedFiles = new ArrayList<>();
    // Every PDF the picker's scan found (RecentFileStore.getRecentFiles; the search reads it too)
    public List<PdfItem> scannedPdfs = new ArrayList<>();
    // The File tab's rows, kept for its search
    public List<BaseFileItem> fileItems = new ArrayList<>();
    // Scanned items grouped by folder path
    public HashMap<String, List> folderMap = new HashMap<>();
    // Paths the user removed from the home tab's recents (true = hidden)
    public HashMap<String, Boolean> deletedFlags = new HashMap<>();

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    // The picker stores the tool under "status"; it is the same setting as the mode
    public void setStatus(String status) {
        this.mode = status == null ? "" : status;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    // The folder browser asks which picker tab it serves
    public String getFileMode() {
        return tab;
    }

    public void setLastTab(String lastTab) {
        this.lastTab = lastTab;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectionActive(boolean selectable) {
        this.selectable = selectable;
    }

    public void setCombining(boolean combining) {
        this.combining = combining;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public boolean isCanceled() {
        return canceled;
    }

    // A new scan starts: one stopped before may run again
    public void resetScan() {
        canceled = false;
    }

    public void onAppResume() {
        canceled = false;
    }

    // The scanned lists are rebuilt by the next scan, which refills them in place
    public void refreshCache() {
        folderMap.clear();
    }

    public void setScanLimit(int scanLimit) {
        this.scanLimit = scanLimit;
    }

    public int getLimit() {
        return scanLimit;
    }

    public int getMaxCount() {
        return scanLimit;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    // The merge selection: the picker, its pager and the search all share this list
    public List<PdfItem> getSelectedItems() {
        return selectedItems;
    }

    public List<PdfItem> getSelectedPdfs() {
        return selectedItems;
    }

    public void addSelected(PdfItem item) {
        selectedItems.add(item);
    }

    public void removeSelected(PdfItem item) {
        selectedItems.remove(item);
    }

    public List<BaseFileItem> getSelectedFiles() {
        return selectedFiles;
    }

    // The merge selection as the picker's rows check it; raw, because they read entries back as
    // RecentFileItem
    public List getRecentFiles() {
        return selectedItems;
    }

    public List<PdfItem> getPdfItems() {
        return scannedPdfs;
    }

    public List<PdfItem> getPdfFiles() {
        return scannedPdfs;
    }

    public HashMap<String, List> getFolderMap() {
        return folderMap;
    }

    public List<BaseFileItem> getFileItems() {
        return fileItems;
    }

    public List<BaseFileItem> getFiles() {
        return fileItems;
    }

    public void saveFiles(List<? extends BaseFileItem> files) {
        fileItems.clear();
        fileItems.addAll(files);
    }

    public void removeFile(Object item) {
        fileItems.remove(item);
    }

    public HashMap<String, Boolean> getDeletedFlags() {
        return deletedFlags;
    }

    public void setDeletedFlags(HashMap<String, Boolean> deletedFlags) {
        this.deletedFlags = deletedFlags == null ? new HashMap<>() : deletedFlags;
    }

    // The fonts of the open document's font folders, kept when the reader has loaded a file
    public List<com.lannorel.pdf.model.PDFFolderFont> fonts = new ArrayList<>();

    public void setFonts(List<com.lannorel.pdf.model.PDFFolderFont> fonts) {
        this.fonts = fonts;
    }
}
