/*
 * Static path strings built from the device's external storage root, which is read once when the
 * class loads. They cover the app's own working folders and the download folders of other apps.
 */
package unnamed;

import android.os.Environment;

public class StoragePaths {
    public static String externalStorage = Environment.getExternalStorageDirectory().toString();
    // The folder browser's name for the storage root
    public static String externalStoragePath = externalStorage;
    /**
     * extractDir and compressDir are nested under this folder.
     */
    public static String jzzipDir = externalStorage + "/jzzip";
    public static String extractDir = jzzipDir + "/extract";
    public static String compressDir = jzzipDir + "/compress";

    public static String baiduNetdiskDir = externalStorage + "/Download/BaiduNetdisk";

    public static String weixinDir = externalStorage + "/Download/WeiXin";

    /**
     * Unlike the other fields, these three paths carry no storage root, so on their own they are
     * not full paths.
     */
    public static String qqFileRecvDir = "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    public static String mttDownloadDir = "/Android/data/com.tencent.mtt/files/Download";
    public static String wechatDownloadDir = "/Android/data/com.tencent.mm/MicroMsg/Download";
    public static String qqBrowserDir = externalStorage + "/Download/QQBrowser";
}
