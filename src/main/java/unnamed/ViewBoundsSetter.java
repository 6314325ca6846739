/*
 * Sets a view's four bounds through the platform's setLeftTopRightBottom, and stops trying after
 * the first NoSuchMethodError.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsSetter extends ViewLayoutBase {
    // Cleared once the platform turns out not to have setLeftTopRightBottom
    public static boolean supported = true;

    @Override
    @SuppressLint("NewApi")
    public void setBounds(View view, int left, int top, int right, int bottom) {
        if (supported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The flag is static, so one failure turns every later call, on any instance, into
                // a no-op.
                supported = false;
            }
        }
    }
}
