/*
 * Returns the text layout direction for a locale by passing it through a nested helper to
 * Android's TextUtils.getLayoutDirectionFromLocale, and keeps one shared Locale constant.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {
    public static final Locale emptyLocale = new Locale("", "");

    public static class LayoutDirectionHelper {
        public static int getLayoutDirection(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }

    public static int getLayoutDirection(Locale locale) {
        return LayoutDirectionHelper.getLayoutDirection(locale);
    }
}
