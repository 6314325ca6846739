/*
 * Looks up a named config value. A non-empty system property wins; a null or empty one falls back
 * to reading the whole file .SystemConfig/<name> on external storage as UTF-8 text. Unwritable
 * storage, a missing file or any read error gives null.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a shared config value: the system property of that name, else the file
 * ".SystemConfig/&lt;name&gt;" on external storage. Null when neither holds it.
 */
public final class SystemConfigReader {
    public static String read(String name) {
        String value = System.getProperty(name);
        if (StringUtil.isNotEmpty(value)) {
            return value;
        }
        // Storage that is not writable counts as unavailable, so no file read is tried.
        if (!ExternalStorage.isWritable()) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + name);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop stops early at end of stream, so
            // a file that shrank yields only the bytes actually read.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
