package unnamed;

/**
 * The Room database the generated DAOs run their statements on.
 */
public abstract class Database extends androidx.room.RoomDatabase {
}
