/*
 * Holds device details that are copied from AppConfig once, when the shared instance is first
 * requested. The volatile field with a second check inside the lock means only one instance is
 * built, so later changes to the config do not show up here.
 */
package unnamed;

public class DeviceInfo {
    public String deviceId;
    public String deviceModel;
    public String deviceBrand;
    public String deviceOs;
    public String backupKey;
    public static volatile DeviceInfo instance = null;

    public DeviceInfo() {
        AppConfig config = AppConfig.getInstance();
        this.deviceId = config.getPageHeight();
        this.deviceModel = config.getPageWidth();
        this.deviceBrand = config.getPageScale();
        this.deviceOs = config.getOs();
        this.backupKey = config.getBackupKey();
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * The three fields are joined with no separator, and a null field shows as the text "null".
     */
    public String getSummary() {
        return deviceId + deviceModel + deviceBrand;
    }

    public String getOsVersion() {
        return deviceOs;
    }

}
