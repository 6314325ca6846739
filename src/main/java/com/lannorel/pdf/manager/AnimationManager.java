/*
 * Moves a PDFView's offset and zoom over time: value animators for X, Y and zoom call back into
 * the view on each frame, and an OverScroller fling moves it only when computeFling is polled.
 * Each start method first calls stopAll, so only one animation or fling runs at a time and the
 * animation field holds just the current animator. At the end the view loads its pages; zoom and
 * fling ends also snap to a page, and scroll and fling ends hide the handle.
 */
package com.lannorel.pdf.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.lannorel.pdf.view.PDFView;

/**
 * Animated scrolling and zooming of a PDFView, and flings (advanced by PDFView.computeScroll).
 */
public class AnimationManager {

    private static final long DURATION = 400;

    private final PDFView pdfView;
    private ValueAnimator animation;
    private final OverScroller scroller;
    /**
     * True from startFlingAnimation until computeFling sees the scroller finish or stopFling
     * clears it, so the end steps run once rather than on every later poll.
     */
    private boolean flinging = false;

    public AnimationManager(PDFView pdfView) {
        this.pdfView = pdfView;
        scroller = new OverScroller(pdfView.getContext());
    }

    public void startXAnimation(float xFrom, float xTo) {
        stopAll();
        animation = ValueAnimator.ofFloat(xFrom, xTo);
        animation.setInterpolator(new DecelerateInterpolator());
        // Only X animates; Y is read fresh each frame, so the current Y offset is kept.
        animation.addUpdateListener(a -> pdfView.moveTo((Float) a.getAnimatedValue(), pdfView.getCurrentYOffset()));
        animation.addListener(new ScrollEnd());
        animation.setDuration(DURATION);
        animation.start();
    }

    public void startYAnimation(float yFrom, float yTo) {
        stopAll();
        animation = ValueAnimator.ofFloat(yFrom, yTo);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.addUpdateListener(a -> pdfView.moveTo(pdfView.getCurrentXOffset(), (Float) a.getAnimatedValue()));
        animation.addListener(new ScrollEnd());
        animation.setDuration(DURATION);
        animation.start();
    }

    /**
     * Zooms from zoomFrom to zoomTo around the point (centerX, centerY) of the view.
     */
    public void startZoomAnimation(float centerX, float centerY, float zoomFrom, float zoomTo) {
        stopAll();
        animation = ValueAnimator.ofFloat(zoomFrom, zoomTo);
        animation.setInterpolator(new DecelerateInterpolator());
        // Every frame zooms about the same view point, so that point stays fixed on screen.
        animation.addUpdateListener(a -> pdfView.zoomCenteredTo((Float) a.getAnimatedValue(), new PointF(centerX, centerY)));
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                pdfView.loadPages();
                pdfView.performPageSnap();
            }
        });
        animation.setDuration(DURATION);
        animation.start();
    }

    public void startFlingAnimation(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        stopAll();
        flinging = true;
        // This only sets up the scroller; the view does not move until computeFling is polled.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    /**
     * Moves the view to the fling's current position; at its end the visible pages are loaded.
     */
    public void computeFling() {
        if (scroller.computeScrollOffset()) {
            pdfView.moveTo(scroller.getCurrX(), scroller.getCurrY());
            // During the fling, pages load by offset; the full loadPages waits for the end.
            pdfView.loadPageByOffset();
        } else if (flinging) {
            flinging = false;
            pdfView.loadPages();
            pdfView.getGestureManager().hideHandle();
            pdfView.performPageSnap();
        }
    }

    public void stopAll() {
        if (animation != null) {
            // Animator.cancel also calls onAnimationEnd on the listeners, so a stopped scroll or
            // zoom still runs its end steps.
            animation.cancel();
            animation = null;
        }
        stopFling();
    }

    public void stopFling() {
        flinging = false;
        // After forceFinished, computeScrollOffset returns false, and with flinging cleared
        // computeFling does nothing.
        scroller.forceFinished(true);
    }

    public boolean isFlinging() {
        return flinging;
    }

    private class ScrollEnd extends AnimatorListenerAdapter {
        @Override
        public void onAnimationCancel(Animator a) {
            pdfView.loadPages();
        }

        @Override
        public void onAnimationEnd(Animator a) {
            pdfView.loadPages();
            pdfView.getGestureManager().hideHandle();
        }
    }
}
