package unnamed;

/**
 * An open database as migrations see it; the sqlite library's database interface stands behind it.
 */
public interface SupportSQLiteDatabase extends androidx.sqlite.db.SupportSQLiteDatabase {
}
