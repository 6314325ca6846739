package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The compiled statement a generated adapter binds an entity's values to (1-based placeholders).
 */
public class SqlStatement {
    public final SupportSQLiteStatement statement;

    public SqlStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }
}
