package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's update/delete adapter under the generated DAO's names: createQuery gives the UPDATE or
 * DELETE and writeTo binds one entity's values.
 */
public abstract class UpdateDeleteAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
    public UpdateDeleteAdapter(RoomDatabase database) {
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
