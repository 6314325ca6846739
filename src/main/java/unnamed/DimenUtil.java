/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest int, so
 * 10 dp at density 2.75 gives 27.5, which becomes 28.
 */
package unnamed;

import android.content.Context;

/**
 * dp to pixels, rounded.
 */
public class DimenUtil {
    public static int toPx(Context context, double dp) {
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
