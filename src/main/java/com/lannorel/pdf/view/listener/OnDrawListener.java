package com.lannorel.pdf.view.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    /**
     * Draw over a page; the canvas is moved to the page's top left.
     */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
