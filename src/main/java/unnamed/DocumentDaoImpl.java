/*
 * Inserts or replaces one DocumentRecord in the Document table. Each call compiles a fresh
 * statement and runs it inside a transaction. lastOpenTime is not among the columns written.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;

/**
 * Writes Document rows; category holds the file type and scanned the file's size text.
 */
public final class DocumentDaoImpl implements DocumentDao {
    public final RoomDatabase database;

    public DocumentDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(DocumentRecord record) {
        // nullif(?, 0) stores an unset documentId of 0 as NULL rather than 0.
        SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `Document` (`documentId`,`name`,`category`,`path`,`pageCount`,`scanned`) VALUES (nullif(?, 0),?,?,?,?,?)");
        statement.bindLong(1, record.documentId);
        // A null name or path is bound as an empty string, while a null formattedSize is bound as
        // SQL NULL.
        statement.bindString(2, record.name == null ? "" : record.name);
        statement.bindLong(3, record.fileType);
        statement.bindString(4, record.path == null ? "" : record.path);
        statement.bindLong(5, record.pageCount);
        if (record.formattedSize == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, record.formattedSize);
        }
        // Because endTransaction runs in finally, the insert is committed only if
        // setTransactionSuccessful was reached, and a failing insert is rolled back. The statement
        // is closed afterward, and any error from closing it is ignored.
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
}
