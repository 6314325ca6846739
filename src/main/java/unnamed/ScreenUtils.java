package unnamed;

import android.content.res.Resources;

/**
 * Another name of UiUtils, with the width the page grid spreads its cells over.
 */
public class ScreenUtils extends UiUtils {
    // GridSpacingItemDecoration takes this as the width to share out: the screen width in pixels.
    public static int getSpacing() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
