package unnamed;

/**
 * Static logger of the app code. Each call goes through LogUtil, so LogUtil.logLevel applies. The
 * value may be any object and is logged as text; calls without a tag log under TAG.
 */
public class Logger {
    public static final String TAG = "Logger";

    public static void d(String tag, Object msg) {
        LogUtil.logDebug(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void debug(Object msg) {
        d(TAG, msg);
    }

    public static void log(String tag, Object msg) {
        d(tag, msg);
    }

    public static void i(String tag, Object msg) {
        LogUtil.logInfo(tag, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        i(tag, msg);
    }

    public static void info(Object msg) {
        i(TAG, msg);
    }

    public static void infoWithValue(String label, Object value) {
        i(TAG, label + " " + value);
    }

    public static void error(Throwable t) {
        LogUtil.logError(TAG, String.valueOf(t), t);
    }
}
