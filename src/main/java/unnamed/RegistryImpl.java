/*
 * Reads and writes Bookmark rows with raw SQL: queries map each cursor row to an ItemSummary by
 * column position, put and remove run compiled statements keyed on file_path, and getAll wraps the
 * single lookup as a stream.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Bookmark table's access: one row per file path (file_path is unique).
 */
public final class RegistryImpl implements Registry {
    public final RoomDatabase database;

    public RegistryImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public ItemSummary get(String name) {
        try (Cursor cursor = database.query("SELECT `id`, `file_path`, `bookmark_info` FROM `Bookmark` WHERE `file_path` = ?", new Object[]{name})) {
            // Indexes 0, 1 and 2 follow the SELECT order id, file_path, bookmark_info; no matching
            // row gives null.
            return cursor.moveToFirst() ? new ItemSummary(cursor.getLong(0), cursor.getString(1), cursor.getString(2)) : null;
        }
    }

    @Override
    public List<ItemSummary> getRecords() {
        List<ItemSummary> rows = new ArrayList<>();
        // The query has no placeholders, so no arguments are passed; an empty table yields an
        // empty list.
        try (Cursor cursor = database.query("SELECT `id`, `file_path`, `bookmark_info` FROM `Bookmark`", null)) {
            while (cursor.moveToNext()) {
                rows.add(new ItemSummary(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return rows;
    }

    @Override
    public void put(ItemSummary item) {
        // INSERT OR REPLACE makes put an upsert: a row whose file_path already exists is replaced
        // rather than making the insert fail.
        SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `Bookmark` (`file_path`, `bookmark_info`) VALUES (?, ?)");
        statement.bindString(1, item.filePath);
        statement.bindString(2, item.bookmarkInfo);
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void remove(ItemSummary item) {
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `Bookmark` WHERE `file_path` = ?");
        statement.bindString(1, item.filePath);
        // A path with no row deletes nothing and raises no error.
        statement.executeUpdateDelete();
        try {
            statement.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public AnnotationLoader<ItemSummary> getAll(String name) {
        // The lookup sits inside the emitter callback, so it runs when AnnotationLoader invokes
        // it; a missing row completes the stream with no item.
        return AnnotationLoader.create(emitter -> {
            ItemSummary row = get(name);
            if (row != null) {
                emitter.onNext(row);
            }
            emitter.onComplete();
        });
    }
}
