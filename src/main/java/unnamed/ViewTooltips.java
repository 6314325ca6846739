/*
 * Sets a view's tooltip text, using the platform View.setTooltipText on API 26 and above and
 * LegacyTooltips on older releases.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class ViewTooltips {
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, charSequence);
        } else {
            LegacyTooltips.setTooltipText(view, charSequence);
        }
    }

    /**
     * Keeps the API 26 call in its own class, reached only after the version check.
     */
    public static class Api26Impl {
        public static void setTooltipText(View view, CharSequence charSequence) {
            view.setTooltipText(charSequence);
        }
    }
}
