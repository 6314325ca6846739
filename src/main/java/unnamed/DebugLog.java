package unnamed;

/**
 * Another name for {@link Logger}: debug lines of a label and its value, or of a message alone.
 */
public class DebugLog extends Logger {

    public static void log(String tag, String label, Object value) {
        d(tag, label + " " + value);
    }

    public static void logBoolean(String label, boolean value) {
        d(TAG, label + " " + value);
    }

    public static void logMessage(String msg) {
        d(TAG, msg);
    }
}
