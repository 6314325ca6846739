package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's insertion adapter under the generated DAO's names: createQuery gives the INSERT and
 * writeTo binds one entity's values.
 */
public abstract class InsertAdapter<T> extends EntityInsertionAdapter<T> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract String createQuery();

    public abstract void writeTo(SqlStatement statement, T entity);

    @Override
    public void bind(SupportSQLiteStatement statement, T entity) {
        writeTo(new SqlStatement(statement), entity);
    }
}
