package unnamed;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Shows or hides the soft keyboard for a view (utilcode's KeyboardUtils).
 */
public class KeyboardUtil {
    public static void showKeyboard(Context context, View view) {
        KeyboardUtils.showSoftInput(view);
    }

    public static void hideKeyboard(Context context, View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
