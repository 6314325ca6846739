package unnamed;

import android.view.View;

/**
 * Small view helpers.
 */
public class ViewUtils {
    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }
}
