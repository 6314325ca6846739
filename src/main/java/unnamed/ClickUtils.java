package unnamed;

import android.view.View;

/**
 * Click guard of the app: ClickThrottle's window, shared by all views. ClickGuard is another name
 * of this class.
 */
public class ClickUtils {
    public static boolean isFastClick(View view) {
        return ClickThrottle.isRapidClick();
    }
}
