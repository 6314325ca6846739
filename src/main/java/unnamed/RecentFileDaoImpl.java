/*
 * Writes RecentFile rows through three prepared-statement adapters, one each for insert, delete
 * and update, all sharing one Database. Each adapter pairs its SQL text with a writeTo that binds
 * entity fields to the numbered placeholders in column order, so the two must change together.
 * Only insert is exposed here, and it runs in its own transaction.
 */
package unnamed;

public final class RecentFileDaoImpl implements RecentFileDao {
  public final Database database;

  public final InsertAdapter<RecentFile> insertAdapter;

  public final UpdateDeleteAdapter<RecentFile> deleteAdapter;

  public final UpdateDeleteAdapter<RecentFile> updateAdapter;

  public RecentFileDaoImpl(final Database __db) {
    this.database = __db;
    this.insertAdapter = new InsertAdapter<RecentFile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a documentId of 0 as NULL rather than 0. With OR REPLACE, a row that
        // clashes with an existing key or unique value replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `RecentFile` (`documentId`,`file_thumbnail`,`file_name`,`time`,`file_path`,`file_size`,`file_status`,`file_page`,`file_zoom`,`file_offset`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void writeTo(final SqlStatement statement,
          final RecentFile entity) {
        statement.bindLong(1, entity.getDocumentId());
        // Nullable string fields are bound as SQL NULL and numeric fields are bound directly;
        // placeholder 6 takes the file size as a string.
        if (entity.getFileThumbnail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileThumbnail());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileName());
        }
        statement.bindLong(4, entity.getTime());
        if (entity.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilePath());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileSize());
        }
        statement.bindLong(7, entity.getFileStatus());
        statement.bindLong(8, entity.getFilePage());
        statement.bindLong(9, entity.getFileZoom());
        statement.bindLong(10, entity.getFileOffset());
      }
    };
    this.deleteAdapter = new UpdateDeleteAdapter<RecentFile>(__db) {
      @Override
      public String createQuery() {
        // Only documentId picks the row; no other field of the entity is read.
        return "DELETE FROM `RecentFile` WHERE `documentId` = ?";
      }

      @Override
      public void writeTo(final SqlStatement statement,
          final RecentFile entity) {
        statement.bindLong(1, entity.getDocumentId());
      }
    };
    this.updateAdapter = new UpdateDeleteAdapter<RecentFile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RecentFile` SET `documentId` = ?,`file_thumbnail` = ?,`file_name` = ?,`time` = ?,`file_path` = ?,`file_size` = ?,`file_status` = ?,`file_page` = ?,`file_zoom` = ?,`file_offset` = ? WHERE `documentId` = ?";
      }

      @Override
      public void writeTo(final SqlStatement statement,
          final RecentFile entity) {
        // documentId is bound twice. Placeholder 1 writes it back as the new id and placeholder 11
        // selects the row in WHERE, so the row keeps its id. OR REPLACE deletes any other row the
        // update would clash with.
        statement.bindLong(1, entity.getDocumentId());
        if (entity.getFileThumbnail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileThumbnail());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileName());
        }
        statement.bindLong(4, entity.getTime());
        if (entity.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilePath());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileSize());
        }
        statement.bindLong(7, entity.getFileStatus());
        statement.bindLong(8, entity.getFilePage());
        statement.bindLong(9, entity.getFileZoom());
        statement.bindLong(10, entity.getFileOffset());
        statement.bindLong(11, entity.getDocumentId());
      }
    };
  }

  @Override
  public void insert(final RecentFile newEntity) {
    database.assertNotSuspendingTransaction();
    // endTransaction runs in finally whether or not the insert threw, but setTransactionSuccessful
    // is reached only when it did not, so a failed insert is never marked successful.
    database.beginTransaction();
    try {
      insertAdapter.insert(newEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
