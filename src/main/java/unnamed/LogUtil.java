/*
 * Wraps android.util.Log with a level gate. Each logX method asks the matching isXEnabled check,
 * which passes at once when the static logLevel is at or below that level; otherwise
 * Log.isLoggable decides for the tag. Once a check passes, checkTag runs before the Log call, so a
 * null tag throws NullPointerException there. The two-argument overloads pass a null Throwable.
 */
package unnamed;

import android.util.Log;

public final class LogUtil {

    /**
     * A lower value lets more through. With the default DEBUG, every check here returns true
     * without asking Log.isLoggable. With WARN, the debug and info checks fall back to isLoggable
     * while warn and error still pass at once.
     */
    public static int logLevel = Log.DEBUG;

    public static String checkTag(String tag) {
        // fails fast on a null tag
        tag.length();

        return tag;
    }

    public static void logInfo(String tag, String message, Throwable t) {
        if (isInfoEnabled(tag)) {
            Log.i(checkTag(tag), message, t);
        }
    }

    public static void logInfo(String tag, String message) {
        logInfo(tag, message, null);
    }

    public static void logWarn(String tag, String message, Throwable t) {
        if (isWarnEnabled(tag)) {
            Log.w(checkTag(tag), message, t);
        }
    }

    public static void logWarn(String tag, String message) {
        logWarn(tag, message, null);
    }

    public static void logError(String tag, String message, Throwable t) {
        if (isErrorEnabled(tag)) {
            Log.e(checkTag(tag), message, t);
        }
    }

    public static void logError(String tag, String message) {
        logError(tag, message, null);
    }

    public static void logDebug(String tag, String message, Throwable t) {
        if (isDebugEnabled(tag)) {
            Log.d(checkTag(tag), message, t);
        }
    }

    public static void logDebug(String tag, String message) {
        logDebug(tag, message, null);
    }

    public static boolean isDebugEnabled(String str) {
        if (logLevel <= Log.DEBUG) {
            return true;
        }

        // This line is only reached when logLevel is above DEBUG; then the system's per-tag
        // setting decides, and a null tag throws here.
        String tag = checkTag(str);
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static boolean isErrorEnabled(String str) {
        if (logLevel <= Log.ERROR) {
            return true;
        }

        String tag = checkTag(str);
        return Log.isLoggable(tag, Log.ERROR);
    }

    public static boolean isInfoEnabled(String str) {
        if (logLevel <= Log.INFO) {
            return true;
        }

        String tag = checkTag(str);
        return Log.isLoggable(tag, Log.INFO);
    }

    public static boolean isWarnEnabled(String str) {
        if (logLevel <= Log.WARN) {
            return true;
        }

        String tag = checkTag(str);
        return Log.isLoggable(tag, Log.WARN);
    }

    // Short forms of app code; they log at debug level like Logger.d.
    public static void d(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void log(String tag, Object value) {
        Logger.log(tag, value);
    }

    /**
     * There is no range check. For example, Integer.MAX_VALUE sends all four checks to
     * Log.isLoggable.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
