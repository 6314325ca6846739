/*
 * Measures and clears the app's cache storage. getCacheSize adds up the internal cache directory,
 * the external cache directory when external storage is mounted, and the private "listen"
 * directory. It then formats the byte total as megabytes with two decimals. clearAllCache deletes
 * only the internal and external cache directories, so "listen" counts toward the size but is left
 * in place.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CacheUtil {
    //计算缓存大小
    public static String getCacheSize(Context context) {
        long fileSize = 0;
        //获取到cache的目录
        String cacheDir = context.getCacheDir().toString();
        File cacheFile = new File(cacheDir);
        fileSize += getFolderSize(cacheFile);
        Log.d("Cache","cache路径"+cacheFile);
        Log.d("Cache","内部存储"+fileSize);

        // 判断是否用SD,若有则加上外部缓存目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            //sdcard/Android/data/<application package>/cache
            File externalFile=context.getExternalCacheDir();
            fileSize += getFolderSize(externalFile);
            Log.d("Cache","外部+内部存储"+fileSize);
        }

        // 将listen专属目录算到其中
        File ListenFile= context.getDir("listen", Context.MODE_PRIVATE);
        fileSize += getFolderSize(ListenFile);

        return formatSize(fileSize);
    }

    //用来适配格式的,转b转m
    public static String formatSize(long size) {
        // Worked example: 3,670,016 bytes gives 3584 KB, m = 3 and kbs = 512, so fraction = 512 *
        // 100 / 1024 = 50 and the result is "3.50M"; integer division truncates rather than
        // rounds.
        long kiloByte = size / 1024;//的到kb
        long kiloByteSym=kiloByte/1024;//m
        int m=(int)kiloByteSym;
        int kbs=(int)(kiloByte%1024);
        Log.d("Cache","m"+m);
        Log.d("Cache","kbs"+kbs);
        // 余下的kb换算成两位小数
        int fraction = kbs * 100 / 1024;
        String s = String.valueOf(fraction);
        // A one-digit fraction is zero-padded, so 20 KB (fraction 2000 / 1024 = 1) prints as
        // "0.01M" rather than "0.1M".
        if (s.length() < 2) {
            s = "0" + s;
        }

        return m + "." + s + "M";
    }

    //递归算文件
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // Any exception, including the one raised when listFiles returns null for a missing or
            // unreadable directory, is caught and the sum gathered so far is returned.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;
    }

    /**
     * 删除方法 这里只会删除缓存的数据
     */
    public static void clearAllCache(Context context) {
        //也是删除缓存目录
        //删除所指定的文件夹 包括文件夹中的所有文件
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children go first because File.delete fails on a non-empty directory; the first
            // failed deletion stops the walk and returns false.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }
}
