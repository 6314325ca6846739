/*
 * Fixed folder paths on external storage, computed once when the class loads; each child folder is
 * built by appending to its parent, so selectDir sits inside splitDir.
 */
package unnamed;

import android.os.Environment;

public class AppPaths {
    public static String externalDir = Environment.getExternalStorageDirectory().toString();
    public static String rootDir = externalDir + "/PdfReaderEdit";
    public static String copyDir = rootDir + "/copy";
    public static String mergeDir = rootDir + "/merge";
    public static String splitDir = rootDir + "/split";
    public static String convertDir = rootDir +"/convert";
    public static String createDir = rootDir + "/create";
    public static String selectDir = splitDir + "/select";
    /**
     * Unlike the others, this path is not built from externalDir or rootDir.
     */
    public static String tempDir = "/.waterMarkCache/temp";
}
