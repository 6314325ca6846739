/*
 * Room database for stored documents and bookmarks, reached through one process-wide instance that
 * is built lazily under a lock. Its DAOs come from subclasses that Room generates. getFileInfoMap
 * turns the bookmark rows into a map keyed by file path, and the migration from version 2 to 3
 * creates the Bookmark table with a unique index on the path.
 */
package com.jx.pdfreaderedit.database;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.BookmarkResult;
import unnamed.DocumentDao;
import unnamed.ItemSummary;
import unnamed.Migration;
import unnamed.Registry;
import unnamed.Room;
import unnamed.RoomDatabase;
import unnamed.SupportSQLiteDatabase;

public abstract class PDFDocumentDatabase extends RoomDatabase {
    public static PDFDocumentDatabase instance;
    public static final Object lock = new Object();

    public static PDFDocumentDatabase getInstance(Context context) {
        // The lock makes the null check and the build one step, so concurrent callers all get the
        // same instance; the builder is given the application context, not the caller's context.
        synchronized (lock) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(),
                         PDFDocumentDatabase.class, "documents.db")
                         .fallbackToDestructiveMigration()
                         .addMigrations(MIGRATION_2_3)
                        .allowMainThreadQueries()
                         .build();
            }
            return instance;
        }
    }

    public abstract DocumentDao documentDao();
    public abstract Registry bookmarkDao();

    public Registry registryDao() {
        return bookmarkDao();
    }

    /**
     * Every file's bookmarks, keyed by the file's path.
     */
    public Map<String, BookmarkResult> getFileInfoMap() {
        Map<String, BookmarkResult> map = new HashMap<>();
        for (ItemSummary row : bookmarkDao().getRecords()) {
            // A repeated filePath overwrites the earlier entry, so each path keeps its last row;
            // when there are no rows, the map is empty.
            map.put(row.filePath, BookmarkResult.of(row.filePath, row));
        }
        return map;
    }

    public Map<String, BookmarkResult> getRecords() {
        return getFileInfoMap();
    }

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL( "CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER " +
                    "PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, " +
                    "`bookmark_info` TEXT NOT NULL)");
            // The unique index allows at most one Bookmark row for each file_path.
            database.execSQL( "CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_Bookmark_file_path` ON `Bookmark` (`file_path`)");
        }
    };


}
