package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

/**
 * Database checks run around a migration.
 */
public class DbUtil {

    /**
     * After a migration every foreign key must still point at an existing row.
     */
    public static void postMigrate(SqlDatabase db) {
        try (Cursor cursor = db.query("PRAGMA foreign_key_check")) {
            if (cursor.moveToFirst()) {
                throw new SQLiteConstraintException("Foreign key violation in table " + cursor.getString(0) + " after migration");
            }
        }
    }
}
