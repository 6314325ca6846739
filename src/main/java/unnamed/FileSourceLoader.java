package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Opens one database file (an open helper; the sqlite library's helper interface stands behind
 * it). {@link FileSource} makes helpers from a {@link FileRequest}.
 */
public interface FileSourceLoader extends SupportSQLiteOpenHelper {

    /**
     * Makes the open helper for a request.
     */
    interface FileSource {
        FileSourceLoader create(FileRequest request);
    }

    /**
     * What a helper opens. fileName is the context the database lives in, name the database
     * name (null for an in-memory database) and source the schema callback.
     */
    class FileRequest {
        public final Context fileName;
        public final String name;
        public final Callback source;

        public FileRequest(Context context, String name, Callback source) {
            this.fileName = context;
            this.name = name;
            this.source = source;
        }
    }

    /**
     * Request built by the database; the same thing as {@link FileRequest}.
     */
    final class Configuration extends FileRequest {
        public Configuration(Context context, String name, Callback callback) {
            super(context, name, callback);
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            final Context context;
            String name;
            Callback callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder callback(SupportSQLiteOpenHelper.Callback callback) {
                this.callback = callback instanceof Callback ? (Callback) callback : new Callback(callback);
                return this;
            }

            public Configuration build() {
                if (callback == null) {
                    throw new IllegalArgumentException("Must set a callback to create the configuration.");
                }
                return new Configuration(context, name, callback);
            }
        }
    }

    /**
     * Schema callback of a request; fileName is the schema version the database opens at. Every
     * event goes to the callback it wraps.
     */
    class Callback extends SupportSQLiteOpenHelper.Callback {
        public final int fileName;
        public final SupportSQLiteOpenHelper.Callback callback;

        public Callback(SupportSQLiteOpenHelper.Callback callback) {
            super(callback.version);
            this.fileName = callback.version;
            this.callback = callback;
        }

        @Override
        public void onConfigure(SupportSQLiteDatabase db) {
            callback.onConfigure(db);
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            callback.onCreate(db);
        }

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(db, oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(db, oldVersion, newVersion);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            callback.onOpen(db);
        }

        @Override
        public void onCorruption(SupportSQLiteDatabase db) {
            callback.onCorruption(db);
        }
    }

    /**
     * Helper over the platform's SQLite (the sqlite-framework helper does the work); factory() is
     * the source a database hands its requests to.
     */
    final class Platform implements FileSourceLoader {
        public final SupportSQLiteOpenHelper helper;

        public Platform(FileRequest request) {
            helper = new FrameworkSQLiteOpenHelperFactory().create(
                    SupportSQLiteOpenHelper.Configuration.builder(request.fileName)
                            .name(request.name).callback(request.source).build());
        }

        public static FileSource factory() {
            return Platform::new;
        }

        @Override
        public String getDatabaseName() {
            return helper.getDatabaseName();
        }

        @Override
        public void setWriteAheadLoggingEnabled(boolean enabled) {
            helper.setWriteAheadLoggingEnabled(enabled);
        }

        @Override
        public SupportSQLiteDatabase getWritableDatabase() {
            return helper.getWritableDatabase();
        }

        @Override
        public SupportSQLiteDatabase getReadableDatabase() {
            return helper.getReadableDatabase();
        }

        @Override
        public void close() {
            helper.close();
        }
    }
}
