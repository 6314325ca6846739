package unnamed;

/**
 * A schema step from one version to the next (androidx.room.migration.Migration).
 */
public abstract class Migration extends androidx.room.migration.Migration {

    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(SupportSQLiteDatabase database);

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        migrate(SqlDatabase.of(database));
    }
}
