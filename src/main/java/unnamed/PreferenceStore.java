/*
 * Reads and writes string values in a named SharedPreferences file, opened in private mode on each
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * String values in the app's private preference files.
 */
public final class PreferenceStore {
    public static String getString(Context context, String fileName, String key, String defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putAll(Context context, String fileName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // All values go onto one editor and are committed by a single apply, which updates memory
        // at once and writes to disk in the background.
        editor.apply();
    }
}
