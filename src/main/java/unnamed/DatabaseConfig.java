/*
 * Wraps Room's DatabaseConfiguration, copying out its context and name. It also turns its SQLite
 * open-helper factory into one that produces FileSourceLoader objects. For each request, the
 * openHelperFactory lambda builds a SupportSQLiteOpenHelper.Configuration from the request's
 * fileName, name and source, using the source as the callback. It then asks Room's factory for a
 * helper and passes the result through asLoader.
 */
package unnamed;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Room's database configuration (androidx.room.DatabaseConfiguration) as the generated database
 * reads it: its context, name, and a factory that makes {@link FileSourceLoader} helpers.
 */
public class DatabaseConfig {
    public final DatabaseConfiguration configuration;
    public final Context context;
    public final String name;
    public final FileSourceLoader.FileSource openHelperFactory;

    public DatabaseConfig(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.context = configuration.context;
        this.name = configuration.name;
        this.openHelperFactory = request -> asLoader(configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(request.fileName).name(request.name).callback(request.source).build()));
    }

    public static FileSourceLoader asLoader(SupportSQLiteOpenHelper helper) {
        if (helper instanceof FileSourceLoader) {
            return (FileSourceLoader) helper;
        }
        // A helper that already implements FileSourceLoader is returned as it is; any other helper
        // is put behind a dynamic proxy that forwards each call to it by reflection.
        return (FileSourceLoader) Proxy.newProxyInstance(FileSourceLoader.class.getClassLoader(), new Class<?>[]{FileSourceLoader.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(helper, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping InvocationTargetException makes the proxy rethrow the
                        // helper's own exception instead of the reflection wrapper.
                        throw e.getCause();
                    }
                });
    }
}
