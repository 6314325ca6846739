package unnamed;

import android.content.Context;

/**
 * Builds the app's database through the Room runtime (androidx.room.Room).
 */
public class Room {
    public static <T extends androidx.room.RoomDatabase> androidx.room.RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return androidx.room.Room.databaseBuilder(context, klass, name);
    }
}
