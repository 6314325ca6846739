package com.jx.pdfreaderedit.driver;

import android.graphics.Rect;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The driver's soft keyboard: while it shows, a window's visible frame (asked of its decor view)
 * ends a keyboard height above the screen's bottom, as on a phone; Robolectric's never shrinks.
 */
@Implements(className = "com.android.internal.policy.DecorView", isInAndroidSdk = false)
public class ShadowKeyboardView extends ShadowViewGroup {
    /** the keyboard's height in pixels, 0 while it is hidden */
    static int keyboard;

    @Implementation
    @Override
    protected void getWindowVisibleDisplayFrame(Rect outRect) {
        super.getWindowVisibleDisplayFrame(outRect);
        outRect.bottom -= keyboard;
    }
}
