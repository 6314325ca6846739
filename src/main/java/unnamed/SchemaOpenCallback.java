/*
 * Lets schema code work on SqlDatabase instead of SupportSQLiteDatabase: Room calls the final
 * overrides in Delegate with its raw database, and each wraps it with SqlDatabase.of and forwards
 * to the same-named method taking SqlDatabase, which subclasses implement. The constructor unwraps
 * DatabaseConfig to Room's own configuration and passes both hashes straight to RoomOpenHelper.
 */
package unnamed;

import androidx.room.RoomOpenHelper;

/**
 * Room's open callback (androidx.room.RoomOpenHelper): creates, migrates and validates the schema
 * through a {@link Delegate} that works on {@link SqlDatabase}.
 */
public class SchemaOpenCallback extends RoomOpenHelper {

    public SchemaOpenCallback(DatabaseConfig config, Delegate delegate, String identityHash, String legacyHash) {
        super(config.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class Delegate extends RoomOpenHelper.Delegate {

        /**
         * version is the schema version handed to RoomOpenHelper.Delegate.
         */
        public Delegate(int version) {
            super(version);
        }

        public abstract void createAllTables(SqlDatabase db);

        public abstract void dropAllTables(SqlDatabase db);

        public abstract void onCreate(SqlDatabase db);

        public abstract void onOpen(SqlDatabase db);

        public void onPreMigrate(SqlDatabase db) {
        }

        public void onPostMigrate(SqlDatabase db) {
        }

        /**
         * Unless overridden, validation reports the schema as valid with no message, so Room
         * accepts whatever tables it opens.
         */
        public ValidationResult onValidateSchema(SqlDatabase db) {
            return new ValidationResult(true, null);
        }

        /**
         * Final so a subclass cannot bypass the SqlDatabase form; Java picks this overload for
         * Room's SupportSQLiteDatabase argument.
         */
        @Override
        public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            createAllTables(SqlDatabase.of(db));
        }

        @Override
        public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            dropAllTables(SqlDatabase.of(db));
        }

        @Override
        public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            onCreate(SqlDatabase.of(db));
        }

        @Override
        public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            onOpen(SqlDatabase.of(db));
        }

        @Override
        public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            onPreMigrate(SqlDatabase.of(db));
        }

        @Override
        public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            onPostMigrate(SqlDatabase.of(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
            return onValidateSchema(SqlDatabase.of(db));
        }
    }

    /**
     * A subtype of Room's result, so the SqlDatabase form of onValidateSchema can be returned as
     * is from the Room-facing override.
     */
    public static class ValidationResult extends RoomOpenHelper.ValidationResult {
        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
