/*
 * Static helpers for the app's files: building and checking paths, creating folders and files,
 * copying, renaming and deleting, saving bitmaps, listing folder trees, and handing files to other
 * apps or the media scanner. Most methods that take a path turn the string into a File through
 * toFile, which yields null for an empty path. The File helpers treat null as missing, so an empty
 * path reads as absent instead of throwing. Bitmap writes go through createFileIfAbsent, which
 * first makes any missing parent folders via ensureDirectory. Internal storage is chosen only when
 * external storage is both unmounted and removable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.core.content.FileProvider;

public class FileUtils {
   
   /**
    * Returns true only when a plain file was actually deleted; null, a folder or a missing path
    * all give false, with the outcome logged through DebugLog.
    */
   public static boolean deleteFile(File file) {
      if (file != null) {
         DebugLog.logBoolean("exists", file.exists());
         if (file.isFile()) {
            System.gc();
            boolean delete = file.getAbsoluteFile().delete();
            System.gc();
            DebugLog.logBoolean("delete", delete);
            
            return delete;
         }
      }
      else {
         DebugLog.logMessage("null");
      }
      
      return false;
   }
   
   public static boolean exists2(String path) {
      File file = new File(path);
      return file.exists();
   }
   
   /**
    * mkdir creates only the last level, relying on the app cache directory already being there.
    */
   public static File getOrCreateCacheDir(Context context, String folderName) {
      File file = new File(context.getCacheDir(), folderName);
      if (!file.exists()) {
         file.mkdir();
      }
      
      return file;
   }
   
   public static String getPdfStorageDir(Context context) {
      String cacheDir;
      // Internal storage is used only when external storage is unmounted and also removable; an
      // unmounted non-removable volume still yields the external path.
      if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
         cacheDir = context.getFilesDir().getPath();
      }
      else {
         cacheDir = Environment.getExternalStorageDirectory().toString() + File.separator + "PdfReaderEdit";
      }
      
      return cacheDir;
   }
   
   public static String getAppFilesDir(Context context) {
      // Applies the same storage test as getPdfStorageDir, but picks the app-specific external
      // files directory instead of a folder at the storage root.
      return !"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable() ? context.getFilesDir().getPath() : context.getExternalFilesDir(null).getPath();
   }
   
   public static String getExtension(String path) {
      if (StringUtil.isEmpty(path)) {
         return path;
      }
      else {
         int dotIndex = path.lastIndexOf('.');
         int sepIndex = path.lastIndexOf(File.separator);
         // The dot must come after the last separator, so "/a.b/c" gives "" and "/dir/file.pdf"
         // gives ".pdf", with the dot kept.
         return dotIndex != -1 && sepIndex < dotIndex ? path.substring(dotIndex) : "";
      }
   }
   
   /**
    * Returns null or empty input unchanged; otherwise returns everything after the last separator,
    * or the whole string when there is none.
    */
   public static String getFileName(String path) {
      if (StringUtil.isEmpty(path)) {
         return path;
      }
      else {
         int sepIndex = path.lastIndexOf(File.separator);
         if (sepIndex != -1) {
            path = path.substring(sepIndex + 1);
         }
         
         return path;
      }
   }
   
   public static String getBaseName(String path) {
      if (StringUtil.isEmpty(path)) {
         return path;
      }
      else {
         int dotIndex = path.lastIndexOf('.');
         int sepIndex = path.lastIndexOf(File.separator);
         if (sepIndex == -1) {
            // With no separator, "report.pdf" gives "report" and "notes" stays "notes".
            return dotIndex != -1 ? path.substring(0, dotIndex) : path;
         }
         // Only strip the extension when the dot belongs to the last path segment
         if (dotIndex != -1 && sepIndex <= dotIndex) {
            return path.substring(sepIndex + 1, dotIndex);
         }
         // A dot only in an earlier folder, as in "a.b/c", leaves the last segment "c" whole.
         return path.substring(sepIndex + 1);
      }
   }
   
   /**
    * Returns an empty string for a null or missing file; otherwise StringUtil formats the length
    * in bytes.
    */
   public static String getFormattedSize(File file) {
      if (!fileExists(file)) {
         return "";
      }
      else {
         long size = file.length();
         return StringUtil.formatFileSize(size);
      }
   }
   
   /**
    * Lists depth-first in pre-order: each child is added before its own contents, so a folder
    * always comes before what it holds. A null, missing or non-folder argument gives null, not an
    * empty list.
    */
   public static List<File> listFilesRecursive(File folder) {
      if (folder != null && isExistingDirectory(folder)) {
         ArrayList<File> files = new ArrayList<>();
         File[] children = folder.listFiles();
         // listFiles returns null on an I/O or permission error, which is treated as a folder with
         // no children.
         int count = children == null ? 0 : children.length;
         
         for(int i = 0; i < count; ++i) {
            File child = children[i];
            files.add(child);
            if (child.isDirectory()) {
               files.addAll(listFilesRecursive(child));
            }
         }
         
         return files;
      }
      else {
         return null;
      }
   }
   
   public static String saveBitmapToTemp(String name, Bitmap bm, Context context) {
      // Writes into a hidden ".temp" folder under getAppFilesDir, always as a JPEG at quality 100,
      // whatever extension the name has.
      String fileName = getAppFilesDir(context) + File.separator + ".temp";
      File f = new File(fileName, name);
      
      try {
         if (!createFileIfAbsent(f)) {
            return "";
         }
         
         try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
      
      return f.getPath();
   }
   
   /**
    * Returns the saved file's path, or an empty string when the file cannot be created or the
    * write throws; an existing file at that path is overwritten.
    */
   public static String saveBitmap(String name, String folderPath, Bitmap bm, Bitmap.CompressFormat format, Context context) {
      File f = new File(folderPath, name);
      
      try {
         if (!createFileIfAbsent(f)) {
            return "";
         }
         
         try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(format, 100, out);
            out.flush();
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         return "";
      } catch (IOException e) {
         e.printStackTrace();
         return "";
      }
      
      return f.getPath();
   }
   
   /**
    * True when a plain file exists at this path afterwards; an existing folder with the same name
    * gives false, and missing parent folders are created first.
    */
   public static boolean createFileIfAbsent(File file) {
      if (file == null) {
         return false;
      }
      else if (file.exists()) {
         return file.isFile();
      }
      else if (!ensureDirectory(file.getParentFile())) {
         return false;
      }
      else {
         try {
            return file.createNewFile();
         } catch (IOException e) {
            e.printStackTrace();
            return false;
         }
      }
   }
   
   /**
    * Copies in 1 KB chunks; any exception, such as a missing source or an unwritable target, gives
    * false.
    */
   public static boolean copyFile(String oldPath, String newPath) {
      try (FileInputStream inStream = new FileInputStream(oldPath);
           FileOutputStream fs = new FileOutputStream(newPath)) {
         byte[] buffer = new byte[1024];
         
         int bytesRead;
         while((bytesRead = inStream.read(buffer)) != -1) {
            fs.write(buffer, 0, bytesRead);
         }
         
         fs.flush();
         return true;
      } catch (Exception e) {
         return false;
      }
   }
   
   public static boolean deleteFilePath(String filePath) {
      return deleteFile(toFile(filePath));
   }
   
   public static File toFile(String path) {
      return StringUtil.isEmpty(path) ? null : new File(path);
   }
   
   public static String getFormattedSizeByPath(String filePath) {
      return getFormattedSize(toFile(filePath));
   }
   
   public static boolean fileExists(File file) {
      return file != null && file.exists();
   }
   
   public static boolean isExistingDirectory(File file) {
      return fileExists(file) && file.isDirectory();
   }
   
   public static boolean pathExists(String path) {
      return fileExists(toFile(path));
   }
   
   public static List<File> listFilesRecursiveByPath(String folderPath) {
      return listFilesRecursive(toFile(folderPath));
   }
   
   public static boolean ensureDirectoryPath(String path) {
      return ensureDirectory(toFile(path));
   }
   
   /**
    * True when the path ends up as a folder; an existing plain file gives false, and mkdirs also
    * creates any missing parents.
    */
   public static boolean ensureDirectory(File directory) {
      return directory != null && (directory.exists() ? directory.isDirectory() : directory.mkdirs());
   }

   // The provider named in the manifest, through which other apps are given the files to share
   public static final String FILE_PROVIDER = "com.jx.pdfreaderedit.fileProvider";

   public static boolean fileExists(String path) {
      return pathExists(path);
   }

   public static boolean createDir(String path) {
      return ensureDirectoryPath(path);
   }

   public static File getFile(String path) {
      return toFile(path);
   }

   public static List<File> listFiles(String folderPath) {
      return listFilesRecursiveByPath(folderPath);
   }

   /**
    * Strings made only of whitespace count as empty as well.
    */
   public static boolean isAnyEmpty(String s) {
      return s == null || s.trim().isEmpty();
   }

   public static boolean isPdfFile(String name) {
      // The match ignores case, so "A.PDF" counts; only the end of the name is checked, never the
      // content.
      return name != null && name.toLowerCase().endsWith(".pdf");
   }

   public static boolean isPdfFile(File file) {
      return file != null && file.isFile() && isPdfFile(file.getName());
   }

   // Any plain file that is not a PDF (the images and copies in the output folders)
   public static boolean isOtherFile(File file) {
      return file != null && file.isFile() && !isPdfFile(file.getName());
   }

   public static PdfItem getFileInfo(File file) {
      return FileCollector.toFileInfo(file);
   }

   // The home tab's entry for a file opened now
   public static RecentFile toRecentFile(File file) {
      // The size is formatted at this moment and the timestamp is the current time in
      // milliseconds, so the entry records when the file was opened.
      return new RecentFile(file.getName(), file.getPath(), UiUtils.formatFileSize(file.length()), System.currentTimeMillis());
   }

   /**
    * A name not yet used in the create folder: prefix + date and time, e.g. "新文档_空白_20240501_103000".
    */
   public static String createUniqueFileName(String prefix) {
      String base = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      String name = base;
      // Appends (1), (2) and so on until no PDF with that name exists in AppPaths.createDir; if
      // "base" is already taken in the same second, the result is "base(1)".
      for (int i = 1; pathExists(AppPaths.createDir + File.separator + name + ".pdf"); i++) {
         name = base + "(" + i + ")";
      }
      return name;
   }

   public static void renameFile(String oldPath, String newPath) throws IOException {
      // renameTo reports failure only by returning false, which is turned into an exception here.
      if (!new File(oldPath).renameTo(new File(newPath))) {
         throw new IOException("rename failed: " + oldPath);
      }
   }

   // Deletes a file, or a folder with everything in it; throws (unchecked, as the service calls it
   // bare) when something stays
   public static void deleteRecursively(File file) {
      // Children go first because File.delete fails on a non-empty folder; for a plain file,
      // listFiles returns null and the loop is skipped.
      File[] children = file.listFiles();
      if (children != null) {
         for (File child : children) {
            deleteRecursively(child);
         }
      }
      // A path that is already gone is not an error, because the exists check keeps a missing file
      // from throwing.
      if (file.exists() && !file.delete()) {
         throw new java.io.UncheckedIOException(new IOException("delete failed: " + file.getPath()));
      }
   }

   public static void shareFile(Context context, String path) {
      // getUriForFile throws IllegalArgumentException unless the path lies in a folder this
      // FileProvider exposes.
      Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, new File(path));
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType(isPdfFile(path) ? "application/pdf" : "*/*");
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      // Lets the receiving app read the content URI without any storage permission of its own.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Intent chooser = Intent.createChooser(intent, "分享");
      // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
      // or Android throws.
      if (!(context instanceof android.app.Activity)) {
         chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(chooser);
   }

   // Lets the media store (and so the file pickers) see a file just written
   public static void scanFile(Context context, File file) {
      // No MIME type and no callback are passed, so the scanner infers the type and the caller
      // gets no notice when the scan ends.
      MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
   }

   public static void notifyMediaScan(Context context, File file) {
      scanFile(context, file);
   }

   // The reader's "save a copy": the copy is already written, the media store is told of it
   public static void copyFile(Context context, File file) {
      scanFile(context, file);
   }

   public static boolean ensureDirectory(String path) {
      return ensureDirectoryPath(path);
   }

   // Whether the user has granted the Android/data folder tree (DocumentTreeUtils.startForRoot)
   public static boolean hasAndroidDataPermission(Context context) {
      // Looks only at persisted grants, those kept across restarts, and matches the folder tree by
      // the end of each grant's URI string.
      for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
         if (permission.isReadPermission() && permission.getUri().toString().endsWith("primary%3AAndroid%2Fdata")) {
            return true;
         }
      }
      return false;
   }
}
