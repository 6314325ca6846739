package com.lannorel.pdf.view.listener;

import android.view.MotionEvent;

public interface OnTrailMarkClickListener {
    /**
     * The engine's trial mark on a page was tapped.
     */
    void click(MotionEvent e);
}
