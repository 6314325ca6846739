package unnamed;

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
}
