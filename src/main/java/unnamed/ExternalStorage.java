package unnamed;

import android.os.Environment;

/**
 * State of the shared external storage.
 */
public final class ExternalStorage {
    public static boolean isWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
