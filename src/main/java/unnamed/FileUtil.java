package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The name PdfPageExporter uses for FileUtils, with the timestamp it names temp files by.
 */
public class FileUtil extends FileUtils {

    public static boolean ensureDirectory(String path) {
        return ensureDirectoryPath(path);
    }

    /**
     * readable true gives "yyyy-MM-dd HH:mm:ss"; false the milliseconds as digits, for file names.
     */
    public static String getTimestamp(boolean readable) {
        if (readable) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
        return String.valueOf(System.currentTimeMillis());
    }
}
