/*
 * Reports keyboard show and hide by watching the decor view's global layouts. On each layout the
 * gap between the root's height and the bottom of the visible window frame is measured, and the
 * listener is called only when that gap changes. Each instance keeps the last gap, so every
 * watched window needs its own instance. hideSoftInput is a separate static helper that does not
 * use that state.
 */
package com.lannorel.pdf.utils.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells when the soft keyboard shows or hides, from the change of the window's visible frame.
 */
public class SoftInputUtil {

    /**
     * Starting at -1 means the first layout is reported whenever its gap is anything other than
     * -1, including 0 when no keyboard is open.
     */
    private int lastHeight = -1;

    public interface ISoftInputChanged {
        /**
         * @param isSoftInputShow keyboard shown
         * @param softHeight      its height in pixels
         * @param distance        how far it covers the view's bottom (0 if not)
         */
        void onChanged(boolean isSoftInputShow, int softHeight, int distance);
    }

    public void attachSoftInput(Activity activity, View view, ISoftInputChanged listener) {
        if (activity == null || view == null || listener == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // The part of the root hidden below the visible frame is taken as the keyboard
                // height.
                int softHeight = root.getHeight() - visible.bottom;
                if (softHeight == lastHeight) {
                    return;
                }
                lastHeight = softHeight;
                // Only a gap larger than a quarter of the root height counts as a keyboard. On a
                // 2000 px root, a 600 px gap counts as shown, but a 120 px bar gap does not.
                boolean show = softHeight > root.getHeight() / 4;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // This is how far the view's bottom on screen lies below the visible bottom, with
                // 0 when the view sits above it. A hidden keyboard reports 0 for both height and
                // distance.
                int distance = Math.max(0, location[1] + view.getHeight() - visible.bottom);
                listener.onChanged(show, show ? softHeight : 0, show ? distance : 0);
            }
        });
    }

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
