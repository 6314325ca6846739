package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread (a {@link HandlerScheduler} over the main looper).
 */
public class MainScheduler {
    public static final HandlerScheduler INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public static Scheduler mainThread() {
        return INSTANCE;
    }

    public static Scheduler get() {
        return INSTANCE;
    }
}
