/*
 * Walks a directory tree and turns each regular file into a list item. Files that FileUtils
 * classes as PDF become PdfItem, files it classes as other become OtherFileItem, and the rest are
 * dropped. listFiles recurses into subdirectories and hands each file to one of the two static
 * converters, which share one date formatter and use UiUtils for the size text.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileCollector {
    /**
     * Shared by both converters; it keeps only year, month and day, so the time of day never
     * reaches the displayed text.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static PdfItem toFileInfo(File file) {
        // Returns null for non-PDF files and when reading any attribute throws, so callers must
        // check for null.
        if (!FileUtils.isPdfFile(file)) return null;

        try {
            String name = file.getName();
            String path = file.getPath();
            long size = file.length();
            String formattedSize = UiUtils.formatFileSize(size);
            long lastModified = file.lastModified();
            String formattedTime = dateFormat.format(new Date(lastModified));

            return new PdfItem(name, path, formattedSize, formattedTime, lastModified);
        } catch (Exception e) {
            return null;
        }
    }

    public static OtherFileItem toFileEntry(File file) {
        // Unlike toFileInfo there is no catch here, so an exception reaches the caller; note
        // OtherFileItem takes path before name, the reverse of PdfItem.
        if (!FileUtils.isOtherFile(file)) return null;

        String path = file.getPath();
        String name = file.getName();
        long size = file.length();
        String formattedSize = UiUtils.formatFileSize(size);
        long lastModified = file.lastModified();
        String formattedTime = dateFormat.format(new Date(lastModified));

        return new OtherFileItem(path, name, formattedSize, formattedTime, lastModified);
    }

    /**
     * Depth-first: a subdirectory's items are inserted where it appears in the listing. A missing
     * path or a non-directory gives an empty list, and after an exception the items gathered so
     * far are returned.
     */
    public List<BaseFileItem> listFiles(String directoryPath) {
        List<BaseFileItem> result = new ArrayList<>();

        try {
            File directory = new File(directoryPath);
            if (!directory.isDirectory()) {
                return result;
            }

            File[] files = directory.listFiles();
            // File.listFiles yields null on an I/O error, which is treated as an empty directory.
            if (files == null) return result;

            for (File file : files) {
                if (file.isDirectory()) {
                    result.addAll(listFiles(file.getAbsolutePath()));
                } else {
                    if (FileUtils.isPdfFile(file)) {
                        PdfItem fileInfo = toFileInfo(file);
                        if (fileInfo != null) {
                            result.add(fileInfo);
                        }
                    } else if (FileUtils.isOtherFile(file)) {
                        OtherFileItem fileEntry = toFileEntry(file);
                        if (fileEntry != null) {
                            result.add(fileEntry);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
