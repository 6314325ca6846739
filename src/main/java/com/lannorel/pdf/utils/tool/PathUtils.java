package com.lannorel.pdf.utils.tool;

import java.io.File;

/**
 * App folders on external storage, and names for new files that don't clash with existing ones.
 */
public class PathUtils {

    /** number appended to the next file name made by getNoExitFile/getNoExitDirect */
    public static int count = 1;

    private PathUtils() {
    }

    public static String getAppExtFilePath() {
        File dir = AppGlobals.getApplication().getExternalFilesDir(null);
        return (dir != null ? dir : AppGlobals.getApplication().getFilesDir()).getAbsolutePath();
    }

    public static String getAppExtCachePath() {
        File dir = AppGlobals.getApplication().getExternalCacheDir();
        return (dir != null ? dir : AppGlobals.getApplication().getCacheDir()).getAbsolutePath();
    }

    /**
     * @return dir, or dir(1), dir(2)... whichever does not exist yet, created
     */
    public static File getNoExitDirect(String dir) {
        File file = new File(dir);
        while (file.exists()) {
            file = new File(dir + "(" + count++ + ")");
        }
        file.mkdirs();
        return file;
    }

    /**
     * @return dir/name, or dir/name(1).ext... whichever does not exist yet (the folder is created)
     */
    public static File getNoExitFile(String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        while (file.exists()) {
            file = new File(folder, base + "(" + count++ + ")" + ext);
        }
        return file;
    }
}
