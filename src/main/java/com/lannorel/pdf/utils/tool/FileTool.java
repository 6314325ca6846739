/*
 * Static helpers that check, delete and copy files by path string and read a file name's
 * extension. They keep no state.
 */
package com.lannorel.pdf.utils.tool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileTool {

    private FileTool() {
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            // The boolean that delete() returns is dropped, so the caller gets no sign that a file
            // could not be removed.
            new File(path).delete();
        }
    }

    /**
     * @return the extension with its dot (".png"), "" when the name has none
     */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the last path segment is searched. For example, "dir.v2/file" gives "" and
        // "a.tar.gz" gives ".gz".
        return dot < 0 ? "" : name.substring(dot);
    }

    public static boolean copy(String from, String to) {
        try {
            File dest = new File(to);
            if (dest.getParentFile() != null) {
                // Missing parent folders are created first, because Files.copy would otherwise
                // throw an IOException. Any IOException from the copy becomes a false return.
                dest.getParentFile().mkdirs();
            }
            Files.copy(new File(from).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
