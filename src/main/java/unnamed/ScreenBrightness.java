/*
 * Reads and writes the system-wide brightness setting through the application context.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.lannorel.pdf.utils.tool.AppGlobals;

/**
 * The system screen brightness (0..255); setting it needs the WRITE_SETTINGS permission.
 */
public class ScreenBrightness {

    public static int getBrightness() {
        Context context = AppGlobals.getApplication();
        // A missing setting reads as 125.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    public static void setBrightness(int brightness) {
        Context context = AppGlobals.getApplication();
        // Out-of-range values are clamped first, e.g. 300 is written as 255 and -5 as 0.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, Math.max(0, Math.min(255, brightness)));
    }
}
