package unnamed;

import java.io.File;
import java.util.Arrays;

/**
 * Orders a folder's entries for the browser: folders first, then by name ignoring case.
 */
public class FileListUtils {
    public static File[] sortFiles(File[] files) {
        if (files == null) {
            return new File[0];
        }
        File[] sorted = files.clone();
        Arrays.sort(sorted, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        });
        return sorted;
    }
}
