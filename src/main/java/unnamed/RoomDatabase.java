package unnamed;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A Room database (androidx.room.RoomDatabase) whose open helper is made from a
 * {@link DatabaseConfig} and handed back as a {@link FileSourceLoader}.
 */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    public abstract FileSourceLoader createOpenHelper(DatabaseConfig config);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return createOpenHelper(new DatabaseConfig(config));
    }

    /**
     * Empties every table of the schema (Room's own bookkeeping tables stay).
     */
    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                String table = cursor.getString(0);
                if (!table.startsWith("sqlite_") && !table.equals("android_metadata") && !table.equals("room_master_table")) {
                    tables.add(table);
                }
            }
        }
        db.beginTransaction();
        try {
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
