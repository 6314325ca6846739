/*
 * ScaleGestureDetector calls it during a pinch. onScaleBegin raises the scaling flag in
 * GestureManager, which the scroll handler reads. Each onScale zooms around the focus point, and
 * onScaleEnd loads pages for the final zoom, hides the handle and drops the flag.
 */
package com.lannorel.pdf.tools.gesturetool;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;

import com.lannorel.pdf.manager.GestureManager;
import com.lannorel.pdf.view.PDFView;

/**
 * Pinch zoom of a PDFView, kept between its minimum and maximum zoom.
 */
public class GestureScaleTool implements ScaleGestureDetector.OnScaleGestureListener {

    private final PDFView pdfView;
    private final GestureManager gestureManager;

    public GestureScaleTool(PDFView pdfView, GestureManager gestureManager) {
        this.pdfView = pdfView;
        this.gestureManager = gestureManager;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // The factor is cut so the result lands exactly on the limit: zoom 2.5 with factor 1.5
        // against max 3 gives 3 / 2.5 = 1.2, ending at zoom 3.
        float wanted = pdfView.getZoom() * factor;
        if (wanted < pdfView.getMinZoom()) {
            factor = pdfView.getMinZoom() / pdfView.getZoom();
        } else if (wanted > pdfView.getMaxZoom()) {
            factor = pdfView.getMaxZoom() / pdfView.getZoom();
        }
        pdfView.zoomCenteredRelativeTo(factor, new PointF(detector.getFocusX(), detector.getFocusY()));
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        gestureManager.setScaling(true);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        pdfView.loadPages();
        gestureManager.hideHandle();
        gestureManager.setScaling(false);
    }
}
