package unnamed;

/**
 * Second name of {@link AppConfig}, used by the start-up call and the pay screens. Every member
 * reads or writes the one AppConfig, so a value stored here (for instance the QQ group) is what
 * AppConfig's readers see.
 */
public class AppConfig2 {
    public static final AppConfig2 instance = new AppConfig2();

    public static AppConfig2 getInstance() {
        return instance;
    }

    private static AppConfig config() {
        return AppConfig.getInstance();
    }

    public String getApkFileName() {
        return config().getApkFileName();
    }

    public String getPageScale() {
        return config().getPageScale();
    }

    public String getCombinedCode() {
        return config().getCombinedCode();
    }

    public String getSignKey() {
        return config().getOs();
    }

    public void insertIdSuffix(String suffix) {
        config().idSuffix = suffix;
    }

    public void setSessionId(String updateMemo) {
        config().updateMemo = updateMemo;
    }

    public void setRemark(String updateUrl) {
        config().updateUrl = updateUrl;
    }

    // "" when the server named no update address
    public String getUpdateUrl() {
        return config().updateUrl == null ? "" : config().updateUrl;
    }

    public void setAuthToken(String adSwitch) {
        config().adSwitch = adSwitch;
    }

    public void setMode(String logPost) {
        config().logPost = logPost;
    }

    public String getMode() {
        return config().logPost;
    }

    public void setSourceUrl(String doLogin) {
        config().doLogin = doLogin;
    }

    public String getSourceUrl() {
        return config().doLogin;
    }

    public void setServerHost(String qqNumber) {
        config().qqNumber = qqNumber;
    }

    public void setDeviceId(String qqKey) {
        config().qqKey = qqKey;
    }

    public void setVersionCode(String trialTimes) {
        config().trialTimes = trialTimes;
    }

    public void setRedirectUrl(String initStatus) {
        config().initStatus = initStatus;
    }

    public String getRedirectUrl() {
        return config().initStatus;
    }
}
