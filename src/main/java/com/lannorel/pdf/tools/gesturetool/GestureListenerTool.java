/*
 * Receives a GestureDetector's callbacks for the view's touches and turns them into view actions.
 * Down stops any fling, scroll moves the offsets and loads pages, fling starts a bounded fling
 * animation, and double-tap steps the zoom. Single taps are handled only once confirmed, so a
 * double tap does not also fire the tap listener. GestureManager holds the scrolling and scaling
 * flags shared with the pinch handler.
 */
package com.lannorel.pdf.tools.gesturetool;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lannorel.pdf.manager.AnimationManager;
import com.lannorel.pdf.manager.GestureManager;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.tools.task.annotation.WaterMarkTaskTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.seekbar.SeekBarHandle;

/**
 * The gestures of a PDFView not taken by a mode's touch tool: scrolling, flinging, double-tap
 * zoom, and taps (on the engine's trial mark, or handed to the tap listener).
 */
public class GestureListenerTool implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private final PDFView pdfView;
    private final AnimationManager animationManager;
    private final GestureManager gestureManager;

    public GestureListenerTool(PDFView pdfView, AnimationManager animationManager, GestureManager gestureManager) {
        this.pdfView = pdfView;
        this.animationManager = animationManager;
        this.gestureManager = gestureManager;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Stops a running fling, so a new touch catches the document where it is.
        animationManager.stopFling();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A tap on the trial mark counts only when its listener handles it; otherwise the tap
        // falls through to the normal tap listener.
        if (WaterMarkTaskTool.getInstance().clickWaterMark(pdfView, e.getX(), e.getY())
                && pdfView.callbacks.callOnTrailMark(e)) {
            return true;
        }
        boolean handled = pdfView.callbacks.callOnTap(e);
        SeekBarHandle handle = pdfView.getSeekBarHandle();
        // The seek bar handle is hidden after a delay only when the tap was not handled, the
        // document is larger than the view, and the handle is showing.
        if (!handled && handle != null && !pdfView.documentFitsView() && handle.shown()) {
            handle.hideDelayed();
        }
        pdfView.performClick();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!pdfView.isDoubleTapEnabled()) {
            return false;
        }
        // Steps through three levels: below mid goes to mid, below max goes to max, and at max it
        // resets; with mid 1.75 and max 3, zoom 1 goes to 1.75, 2 goes to 3, and 3 resets.
        if (pdfView.getZoom() < pdfView.getMidZoom()) {
            pdfView.zoomWithAnimation(e.getX(), e.getY(), pdfView.getMidZoom());
        } else if (pdfView.getZoom() < pdfView.getMaxZoom()) {
            pdfView.zoomWithAnimation(e.getX(), e.getY(), pdfView.getMaxZoom());
        } else {
            pdfView.resetZoomWithAnimation();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        gestureManager.setScrolling(true);
        // The detector's distances are the previous point minus the current one, so they are
        // negated to follow the finger.
        if (pdfView.isZooming() || pdfView.isSwipeEnabled()) {
            pdfView.moveRelativeTo(-distanceX, -distanceY);
        }
        // Pages are loaded for the new offset unless a pinch is running and rendering during scale
        // is off.
        if (!gestureManager.isScaling() || pdfView.doRenderDuringScale()) {
            pdfView.loadPageByOffset();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PDFLayoutManager layout = pdfView.pdfLayoutManager;
        if (!pdfView.isSwipeEnabled() || layout == null) {
            return false;
        }
        // Offsets are zero or negative, so each lower bound is minus the overflow: a 5000 px
        // document in a 1000 px high view gives minY -4000. Math.min with 0 keeps a document
        // smaller than the view from getting a positive bound.
        float zoom = pdfView.getZoom();
        float minX;
        float minY;
        if (pdfView.isSwipeVertical()) {
            minX = -(pdfView.toCurrentScale(layout.getMaxPageWidth()) - pdfView.getWidth());
            minY = -(layout.getDocLen(zoom) - pdfView.getHeight());
        } else {
            minX = -(layout.getDocLen(zoom) - pdfView.getWidth());
            minY = -(pdfView.toCurrentScale(layout.getMaxPageHeight()) - pdfView.getHeight());
        }
        animationManager.startFlingAnimation((int) pdfView.getCurrentXOffset(), (int) pdfView.getCurrentYOffset(),
                (int) velocityX, (int) velocityY, (int) Math.min(minX, 0), 0, (int) Math.min(minY, 0), 0);
        return true;
    }
}
