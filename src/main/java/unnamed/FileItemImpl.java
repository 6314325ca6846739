/*
 * Wraps another open helper so that a database shipped with the app is put in place before its
 * first open. getWritableDatabase and getReadableDatabase first run copyIfMissing and then hand
 * over to the delegate. When the database file does not exist, copyIfMissing copies it from the
 * asset named fileName, or else from file. close resets the check, so the next open checks again.
 * The opening methods and close are synchronized, so one helper runs the check and copy one call
 * at a time.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Open helper for a database that ships with the app: before the first open, a missing database
 * file is copied from the asset fileName or, without one, from file. Everything else goes to the
 * delegate helper.
 */
public class FileItemImpl implements FileSourceLoader {
    public final Context context;
    public final String fileName;
    public final File file;
    public final int version;
    public final FileSourceLoader delegate;
    /**
     * True once the file is known to exist or has been copied. close clears it.
     */
    public boolean verified;

    public FileItemImpl(Context context, String fileName, File file, int version, FileSourceLoader delegate) {
        this.context = context;
        this.fileName = fileName;
        this.file = file;
        this.version = version;
        this.delegate = delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        copyIfMissing();
        return delegate.getWritableDatabase();
    }

    @Override
    public synchronized SupportSQLiteDatabase getReadableDatabase() {
        copyIfMissing();
        return delegate.getReadableDatabase();
    }

    @Override
    public synchronized void close() {
        delegate.close();
        verified = false;
    }

    public final void copyIfMissing() {
        if (verified) {
            return;
        }
        // A null name, as for an in-memory database, skips copying but still marks the check as
        // done.
        String name = getDatabaseName();
        if (name != null) {
            File target = context.getDatabasePath(name);
            if (!target.exists()) {
                try {
                    copy(target);
                } catch (IOException e) {
                    // A failed copy aborts the open with an unchecked exception. verified stays
                    // false, so the next open tries again.
                    throw new RuntimeException("Unable to copy database file.", e);
                }
            }
        }
        verified = true;
    }

    public final void copy(File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Failed to create directories for " + target.getAbsolutePath());
        }
        // The data is copied into a temp file in the cache dir and then renamed, so a half-written
        // file never sits at the database path.
        File tmp = File.createTempFile("room-copy-helper", ".tmp", context.getCacheDir());
        try (InputStream in = fileName != null ? context.getAssets().open(fileName) : new FileInputStream(file);
             OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // If the rename fails, the temp file is deleted so it does not linger in the cache.
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("Failed to move " + tmp.getAbsolutePath() + " to " + target.getAbsolutePath());
        }
    }
}
