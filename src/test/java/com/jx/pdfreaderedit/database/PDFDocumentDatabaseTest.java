/*
 * Robolectric tests for the app's Room database singleton PDFDocumentDatabase. The first test
 * stores bookmark lists as Gson JSON keyed by file path, closes and drops the singleton, reopens
 * it and reads the rows back through two maps and the dao. The second test writes a version-2
 * database file by hand with raw SQLite, then opens it through getInstance to check that the
 * bookmark table appears and the old rows stay. closeDatabase runs after each test so the next
 * test opens the database anew.
 */
package com.jx.pdfreaderedit.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.BookmarkResult;
import unnamed.FileInfo;
import unnamed.ItemSummary;

/** The app's Room database: the Bookmark table (one row per file) and the step from version 2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PDFDocumentDatabaseTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Closes the open database and clears the static instance, so the next getInstance opens the
     * file again; the first test also calls it mid-test to imitate a restart.
     */
    @After
    public void closeDatabase() {
        if (PDFDocumentDatabase.instance != null) {
            PDFDocumentDatabase.instance.close();
            PDFDocumentDatabase.instance = null;
        }
    }

    /**
     * Serializes the bookmark entries into the JSON string that an ItemSummary stores for one
     * file.
     */
    static String json(FileInfo... items) {
        return new Gson().toJson(Arrays.asList(items));
    }

    @Test
    public void bookmarksAreFoundAgainByPathAfterReopening() {
        PDFDocumentDatabase db = PDFDocumentDatabase.getInstance(context);
        // The path is the row's key; the 0 is the same in every row stored here.
        db.bookmarkDao().put(new ItemSummary(0, "/docs/a.pdf", json(new FileInfo(2, "Intro", 1L, 1L))));
        db.bookmarkDao().put(new ItemSummary(0, "/docs/b.pdf", json(new FileInfo(0, "Start", 1L, 1L))));
        // a file has one row: storing its list again replaces the row
        db.bookmarkDao().put(new ItemSummary(0, "/docs/a.pdf", json(new FileInfo(2, "Intro", 1L, 1L), new FileInfo(5, "End", 2L, 2L))));
        // Closing and dropping the singleton forces the reads below to come from the file, not
        // from the open instance.
        closeDatabase();

        PDFDocumentDatabase again = PDFDocumentDatabase.getInstance(context);
        BookmarkResult a = again.getFileInfoMap().get("/docs/a.pdf");
        // Two entries: the list from the second put, not the first one plus the second.
        assertEquals(2, a.getTotal());
        assertEquals("End", a.getItems().get(1).getName());
        // The first FileInfo constructor argument comes back through getFlags: 5 for the "End"
        // entry.
        assertEquals(5, a.getItems().get(1).getFlags());
        // getRecords gives the same rows as getFileInfoMap, keyed by path.
        assertEquals(1, again.getRecords().get("/docs/b.pdf").getItems().size());
        // A path that was never stored has no entry in the map.
        assertNull(again.getFileInfoMap().get("/docs/c.pdf"));
        // An ItemSummary that carries only the path, with an empty list, is enough to delete that
        // file's row.
        again.bookmarkDao().remove(new ItemSummary(0, "/docs/b.pdf", ""));
        assertNull(again.bookmarkDao().get("/docs/b.pdf"));
    }

    @Test
    public void versionTwoDatabaseGetsTheBookmarkTable() {
        // Opens the same file name that getInstance is expected to use, so Room finds an existing
        // database.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("documents.db").getPath(), null);
        old.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `path` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `scanned` TEXT)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `FileInfo` (`fileID` INTEGER NOT NULL, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER NOT NULL, `is_directory` INTEGER NOT NULL, `suffix` TEXT, `time` TEXT, `is_favorites` INTEGER NOT NULL, `is_photo` INTEGER NOT NULL, `is_pdf` INTEGER NOT NULL, PRIMARY KEY(`fileID`))");
        old.execSQL("CREATE TABLE IF NOT EXISTS `RecentFile` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_thumbnail` TEXT, `file_name` TEXT, `time` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `file_size` TEXT, `file_status` INTEGER NOT NULL, `file_page` INTEGER NOT NULL, `file_zoom` INTEGER NOT NULL, `file_offset` INTEGER NOT NULL)");
        // The unique index on file_path is part of the version-2 schema.
        old.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentFile_file_path` ON `RecentFile` (`file_path`)");
        // One Document row, three pages, so the test can check that rows survive the upgrade.
        old.execSQL("INSERT INTO `Document` (`name`, `category`, `path`, `pageCount`) VALUES ('old.pdf', 0, '/docs/old.pdf', 3)");
        // Version 2 makes Room run its step from 2 when getInstance opens the file.
        old.setVersion(2);
        old.close();

        PDFDocumentDatabase db = PDFDocumentDatabase.getInstance(context);
        // Writing a bookmark only works if the upgrade created the Bookmark table.
        db.bookmarkDao().put(new ItemSummary(0, "/docs/old.pdf", json(new FileInfo(1, "Two", 1L, 1L))));
        assertEquals("Two", db.getFileInfoMap().get("/docs/old.pdf").getItems().get(0).getName());
        // the migration keeps the rows of the version-2 tables
        try (android.database.Cursor c = db.query("SELECT `pageCount` FROM `Document` WHERE `path` = ?", new Object[]{"/docs/old.pdf"})) {
            c.moveToFirst();
            assertEquals(3, c.getInt(0));
        }
    }
}
