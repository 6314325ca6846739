/*
 * Reads a string setting from three sources in turn: security properties, a per-thread map and
 * system properties. Each lookup returns the first non-null value. getBoolean and getInt build on
 * getProperty: getBoolean turns a missing value or a denied read into false, and getInt turns a
 * missing value into its default.
 */
package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Map;

public class SystemPropertyReader2 {


    /**
     * Each thread can install its own map; a thread with no map, or a map without the key, goes on
     * to the system property.
     */
    public static final ThreadLocal<Map<String, String>> threadLocalProperties = new ThreadLocal<Map<String, String>>();

    /**
     * Returns true only if the value is "true", ignoring case.
     */
    public static boolean isTrue(String value) {
        // Compares character by character, so "TRUE" and "True" give true, while " true" (length
        // 5) and "yes" give false.
        return value != null &&
                value.length() == 4 &&
                (value.charAt(0) == 't' || value.charAt(0) == 'T') &&
                (value.charAt(1) == 'r' || value.charAt(1) == 'R') &&
                (value.charAt(2) == 'u' || value.charAt(2) == 'U') &&
                (value.charAt(3) == 'e' || value.charAt(3) == 'E');
    }

    public static boolean getBoolean(final String key) {
        try {
            return isTrue(getProperty(key));
        } catch (AccessControlException e) {
            return false;
        }
    }

    public static int getInt(final String key, int defaultValue) {
        final String string = getProperty(key);
        // A non-numeric value such as "abc" makes parseInt throw NumberFormatException; only a
        // missing value falls back to defaultValue.
        return string != null ? Integer.parseInt(string) : defaultValue;
    }

    public static String getProperty(final String key) {
        // The Security property takes precedence over the thread-local
        // property, which takes precedence over the System property
        String prop = AccessController.doPrivileged(
                new PrivilegedAction<String>() {
                    public String run() {
                        return Security.getProperty(key);
                    }
                });
        if (prop != null) {
            return prop;
        } else {
            Map<String, String> threadLocalProps = threadLocalProperties.get();

            if (threadLocalProps != null) {
                prop = threadLocalProps.get(key);
                if (prop != null) {
                    return prop;
                }
            }

            return AccessController.doPrivileged(
                    new PrivilegedAction<String>() {
                        public String run() {
                            return System.getProperty(key);
                        }
                    });
        }
    }


}
