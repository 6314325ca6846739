/*
 * Concrete database class that declares four tables (Document, FileInfo, RecentFile, Bookmark),
 * builds the helper that opens the database file, and hands out lazily built DAO objects.
 * createOpenHelper wraps an anonymous delegate in a SchemaOpenCallback. The delegate creates or
 * drops the tables and forwards create, open and destructive-drop events to any registered
 * callbacks. Its validation step compares each live table against an expected description and
 * stops at the first mismatch. onOpen stores the connection in mDatabase and starts the
 * invalidation tracker, which watches the same four table names listed in
 * createInvalidationTracker, and the two DAO getters share this instance as their lock.
 */
package com.jx.pdfreaderedit.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.TableSchema;
import unnamed.DbUtil;
import unnamed.DocumentDao;
import unnamed.FileSourceLoader;
import unnamed.DocumentDaoImpl;
import unnamed.Registry;
import unnamed.DatabaseConfig;
import unnamed.RegistryImpl;
import unnamed.SqlDatabase;
import unnamed.SchemaOpenCallback;

public final class PDFDocumentDatabase_Impl extends PDFDocumentDatabase {
  /**
   * Cached DAO, volatile so that the unlocked null check in documentDao sees an instance fully
   * published by another thread.
   */
  public volatile DocumentDao _documentDao;

  /**
   * Cached instance returned by bookmarkDao and built as a RegistryImpl; it is volatile for the
   * same double-checked pattern.
   */
  public volatile Registry _bookmarkDao;

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so both maps start empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables made in createAllTables, because changes to a table
    // missing from this list are not reported to observers.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Document","FileInfo","RecentFile","Bookmark");
  }

  @Override
  public FileSourceLoader createOpenHelper(DatabaseConfig config) {
    // The delegate receives 3, and the callback receives two hash strings, the first of which
    // equals the identity_hash inserted into room_master_table by createAllTables.
    final SchemaOpenCallback _openCallback = new SchemaOpenCallback(config, new SchemaOpenCallback.Delegate(3) {
      @Override
      public void createAllTables(SqlDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so running it against a file that already holds a table
        // leaves that table and its rows untouched. Here scanned is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `path` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `scanned` TEXT)");
        // fileID is the primary key without AUTOINCREMENT, unlike the keys of the other three
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileInfo` (`fileID` INTEGER NOT NULL, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER NOT NULL, `is_directory` INTEGER NOT NULL, `suffix` TEXT, `time` TEXT, `is_favorites` INTEGER NOT NULL, `is_photo` INTEGER NOT NULL, `is_pdf` INTEGER NOT NULL, PRIMARY KEY(`fileID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentFile` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_thumbnail` TEXT, `file_name` TEXT, `time` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `file_size` TEXT, `file_status` INTEGER NOT NULL, `file_page` INTEGER NOT NULL, `file_zoom` INTEGER NOT NULL, `file_offset` INTEGER NOT NULL)");
        // The unique index allows at most one RecentFile row per file_path, so a second insert
        // with the same path hits the constraint unless the insert names a conflict strategy.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentFile_file_path` ON `RecentFile` (`file_path`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `bookmark_info` TEXT NOT NULL)");
        // Likewise there is at most one Bookmark row per file_path, so every bookmark for a path
        // shares that row's single bookmark_info text.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bookmark_file_path` ON `Bookmark` (`file_path`)");
        // Holds the identity hash in a single row with a fixed id, so repeated runs replace the
        // row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e11d766a43cf92a0dc47050cab5a95e')");
      }

      @Override
      public void dropAllTables(SqlDatabase _db) {
        // Only the four entity tables are dropped, and room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `Document`");
        _db.execSQL("DROP TABLE IF EXISTS `FileInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentFile`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        // Registered callbacks hear of the destructive drop only after all four tables are gone,
        // and a null list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SqlDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SqlDatabase _db) {
        // The connection is stored first, the invalidation tracker is then set up on it, and only
        // after that are callbacks notified, so they run against a database whose tracker is
        // ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SqlDatabase _db) {
      }

      @Override
      public void onPostMigrate(SqlDatabase _db) {
        DbUtil.postMigrate(_db);
      }

      // Checks Document, FileInfo, RecentFile and Bookmark in that order and returns on the first
      // mismatch, so later tables are not examined. The failure message names the table and its
      // bean class and prints both the expected and the found schema.
      @Override
      public SchemaOpenCallback.ValidationResult onValidateSchema(
          SqlDatabase _db) {
        final HashMap<String, TableSchema.Column> _columnsDocument = new HashMap<String, TableSchema.Column>(6);
        // The arguments mirror the DDL: the third is true where the column is NOT NULL (false only
        // for scanned), and the fourth is 1 only on the primary key.
        _columnsDocument.put("documentId", new TableSchema.Column("documentId", "INTEGER", true, 1, null, 1));
        _columnsDocument.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        _columnsDocument.put("category", new TableSchema.Column("category", "INTEGER", true, 0, null, 1));
        _columnsDocument.put("path", new TableSchema.Column("path", "TEXT", true, 0, null, 1));
        _columnsDocument.put("pageCount", new TableSchema.Column("pageCount", "INTEGER", true, 0, null, 1));
        _columnsDocument.put("scanned", new TableSchema.Column("scanned", "TEXT", false, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysDocument = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesDocument = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoDocument = new TableSchema("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        // Reads the live table's shape from the opened database; equality with the expected
        // description alone decides validity.
        final TableSchema _existingDocument = TableSchema.read(_db, "Document");
        if (! _infoDocument.equals(_existingDocument)) {
          return new SchemaOpenCallback.ValidationResult(false, "Document(com.jx.pdfreaderedit.bean.Document).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
        }
        // FileInfo expects ten columns, with file_name, file_path, suffix and time nullable as in
        // its CREATE statement.
        final HashMap<String, TableSchema.Column> _columnsFileInfo = new HashMap<String, TableSchema.Column>(10);
        _columnsFileInfo.put("fileID", new TableSchema.Column("fileID", "INTEGER", true, 1, null, 1));
        _columnsFileInfo.put("file_name", new TableSchema.Column("file_name", "TEXT", false, 0, null, 1));
        _columnsFileInfo.put("file_path", new TableSchema.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsFileInfo.put("file_size", new TableSchema.Column("file_size", "INTEGER", true, 0, null, 1));
        _columnsFileInfo.put("is_directory", new TableSchema.Column("is_directory", "INTEGER", true, 0, null, 1));
        _columnsFileInfo.put("suffix", new TableSchema.Column("suffix", "TEXT", false, 0, null, 1));
        _columnsFileInfo.put("time", new TableSchema.Column("time", "TEXT", false, 0, null, 1));
        _columnsFileInfo.put("is_favorites", new TableSchema.Column("is_favorites", "INTEGER", true, 0, null, 1));
        _columnsFileInfo.put("is_photo", new TableSchema.Column("is_photo", "INTEGER", true, 0, null, 1));
        _columnsFileInfo.put("is_pdf", new TableSchema.Column("is_pdf", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysFileInfo = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesFileInfo = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoFileInfo = new TableSchema("FileInfo", _columnsFileInfo, _foreignKeysFileInfo, _indicesFileInfo);
        final TableSchema _existingFileInfo = TableSchema.read(_db, "FileInfo");
        if (! _infoFileInfo.equals(_existingFileInfo)) {
          return new SchemaOpenCallback.ValidationResult(false, "FileInfo(com.jx.pdfreaderedit.bean.FileInfo).\n"
                  + " Expected:\n" + _infoFileInfo + "\n"
                  + " Found:\n" + _existingFileInfo);
        }
        final HashMap<String, TableSchema.Column> _columnsRecentFile = new HashMap<String, TableSchema.Column>(10);
        _columnsRecentFile.put("documentId", new TableSchema.Column("documentId", "INTEGER", true, 1, null, 1));
        _columnsRecentFile.put("file_thumbnail", new TableSchema.Column("file_thumbnail", "TEXT", false, 0, null, 1));
        _columnsRecentFile.put("file_name", new TableSchema.Column("file_name", "TEXT", false, 0, null, 1));
        // time is INTEGER here, while FileInfo declares time as TEXT, and each must match its own
        // table's DDL.
        _columnsRecentFile.put("time", new TableSchema.Column("time", "INTEGER", true, 0, null, 1));
        _columnsRecentFile.put("file_path", new TableSchema.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsRecentFile.put("file_size", new TableSchema.Column("file_size", "TEXT", false, 0, null, 1));
        _columnsRecentFile.put("file_status", new TableSchema.Column("file_status", "INTEGER", true, 0, null, 1));
        _columnsRecentFile.put("file_page", new TableSchema.Column("file_page", "INTEGER", true, 0, null, 1));
        _columnsRecentFile.put("file_zoom", new TableSchema.Column("file_zoom", "INTEGER", true, 0, null, 1));
        _columnsRecentFile.put("file_offset", new TableSchema.Column("file_offset", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysRecentFile = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesRecentFile = new HashSet<TableSchema.Index>(1);
        // Indices are part of the comparison, so a RecentFile table without this unique file_path
        // index fails validation even when its columns match.
        _indicesRecentFile.add(new TableSchema.Index("index_RecentFile_file_path", true, Arrays.asList("file_path")));
        final TableSchema _infoRecentFile = new TableSchema("RecentFile", _columnsRecentFile, _foreignKeysRecentFile, _indicesRecentFile);
        final TableSchema _existingRecentFile = TableSchema.read(_db, "RecentFile");
        if (! _infoRecentFile.equals(_existingRecentFile)) {
          return new SchemaOpenCallback.ValidationResult(false, "RecentFile(com.jx.pdfreaderedit.bean.RecentFile).\n"
                  + " Expected:\n" + _infoRecentFile + "\n"
                  + " Found:\n" + _existingRecentFile);
        }
        final HashMap<String, TableSchema.Column> _columnsBookmark = new HashMap<String, TableSchema.Column>(3);
        _columnsBookmark.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("file_path", new TableSchema.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsBookmark.put("bookmark_info", new TableSchema.Column("bookmark_info", "TEXT", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysBookmark = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesBookmark = new HashSet<TableSchema.Index>(1);
        // The same index check applies to Bookmark, using its own unique file_path index.
        _indicesBookmark.add(new TableSchema.Index("index_Bookmark_file_path", true, Arrays.asList("file_path")));
        final TableSchema _infoBookmark = new TableSchema("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableSchema _existingBookmark = TableSchema.read(_db, "Bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new SchemaOpenCallback.ValidationResult(false, "Bookmark(com.jx.pdfreaderedit.bean.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // All four tables matched, so no message is attached.
        return new SchemaOpenCallback.ValidationResult(true, null);
      }
    }, "4e11d766a43cf92a0dc47050cab5a95e", "29070f6d0384b0b2a6523ca83b506a67");
    // Builds the helper configuration from the supplied context and name with the schema callback
    // attached, then lets the configured factory create the helper.
    final FileSourceLoader.Configuration _sqlBuilder = FileSourceLoader.Configuration.builder(config.context).
        name(config.name).callback(_openCallback).build();
    final FileSourceLoader _helper = config.openHelperFactory.create(_sqlBuilder);
    return _helper;
  }

  @Override
  public DocumentDao documentDao() {
    // Fast path that skips locking once the DAO exists.
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO while this
        // one waited; without it, two instances could be created and one of them lost.
        if(_documentDao == null) {
          _documentDao = new DocumentDaoImpl(this);
        }
        return _documentDao;
      }
    }
  }

  @Override
  public Registry bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        // Same re-check under the lock as in documentDao, so concurrent first calls still yield a
        // single RegistryImpl.
        if(_bookmarkDao == null) {
          _bookmarkDao = new RegistryImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
