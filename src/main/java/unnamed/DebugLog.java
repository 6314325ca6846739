package unnamed;

/**
 * Debug traces of the file and device helpers, written through Logger.
 */
public class DebugLog extends Logger {
    public static void logBoolean(String label, boolean value) {
        d(TAG, label + ": " + value);
    }

    public static void logMessage(String message) {
        d(TAG, message);
    }

    public static void log(String tag, String label, Object value) {
        d(tag, label + ": " + value);
    }
}
