/*
 * Adapts a database to this interface. It returns the database unchanged when it already
 * implements the interface, and otherwise wraps it in a proxy that forwards each call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * An open database as the schema callback sees it (the sqlite library's database interface).
 */
public interface SqlDatabase extends SupportSQLiteDatabase {

    static SqlDatabase of(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (db instanceof SqlDatabase) {
            return (SqlDatabase) db;
        }
        return (SqlDatabase) Proxy.newProxyInstance(SqlDatabase.class.getClassLoader(), new Class<?>[]{SqlDatabase.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(db, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping hands callers the exception the database threw rather than
                        // the reflection wrapper around it.
                        throw e.getCause();
                    }
                });
    }
}
