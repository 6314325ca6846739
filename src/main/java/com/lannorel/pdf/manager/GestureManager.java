/*
 * Routes every touch on the PDF view either to a tool chosen by the view's current mode or to the
 * standard scale and gesture detectors. The constructor builds the tools and detectors and
 * registers this object as the view's touch listener. Nothing is handled until enable() is called.
 * The scrolling and scaling flags are shared state, set through the public setters; the gesture
 * and scale tools are given this manager. When a finger lifts while scrolling is set, the flag is
 * cleared and onScrollEnd loads pages, hides the seek bar handle and snaps to a page unless a
 * fling is running.
 */
package com.lannorel.pdf.manager;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lannorel.pdf.tools.gesturetool.EditImageTouchTool;
import com.lannorel.pdf.tools.gesturetool.EditTextTouchTool;
import com.lannorel.pdf.tools.gesturetool.GestureListenerTool;
import com.lannorel.pdf.tools.gesturetool.GestureScaleTool;
import com.lannorel.pdf.tools.gesturetool.SelectTextTouchTool;
import com.lannorel.pdf.tools.gesturetool.annotation.AnnotationTouchTool;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.seekbar.SeekBarHandle;

/**
 * 监听者管理者
 */
public class GestureManager implements View.OnTouchListener {

    private static final String TAG = GestureManager.class.getSimpleName();
    private PDFView pdfView;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    private AnimationManager animationManager;

    // 手势监听相关的工具
    private GestureScaleTool gestureScaleTool;     // 手势缩放处理工具
    private SelectTextTouchTool selectTextTouchTool;
    private EditImageTouchTool editImageTouchTool;
    private EditTextTouchTool editTextTouchTool;
    private GestureListenerTool gestureListenerTool;    // 手势监听处理工具
    private AnnotationTouchTool annotationTouchTool;

    /**
     * Starts false, so onTouch returns false for every event until enable() is called.
     */
    private boolean enabled = false;
    private boolean scaling = false;
    private boolean scrolling = false;

    public GestureManager(PDFView pdfView, AnimationManager animationManager) {
        this.pdfView = pdfView;
        this.animationManager = animationManager;

        gestureListenerTool = new GestureListenerTool(pdfView, animationManager, this);
        gestureScaleTool = new GestureScaleTool(pdfView, this);
        selectTextTouchTool = new SelectTextTouchTool(pdfView);
        editImageTouchTool = new EditImageTouchTool(pdfView);
        editTextTouchTool = new EditTextTouchTool(pdfView);
        annotationTouchTool = new AnnotationTouchTool(pdfView);

        gestureDetector = new GestureDetector(pdfView.getContext(), gestureListenerTool);
        scaleGestureDetector = new ScaleGestureDetector(pdfView.getContext(), gestureScaleTool);

        // Constructing the manager is enough to attach it to the view; no separate registration
        // step is needed.
        pdfView.setOnTouchListener(this::onTouch);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        // Checked before dispatch so the scroll-end work still runs on the lift even if a mode
        // tool then consumes the same event.
        if (event.getAction() == MotionEvent.ACTION_UP && isScrolling()) {
            setScrolling(false);
            onScrollEnd(event);
        }
        // 如果触摸点既不能编辑图片，也不能编辑文本，并且不能选中文本，那么就注册缩放和手势（注意触摸点可能不在可编辑图片区域）
        boolean handled = false;
        switch (pdfView.getPdfMode()){
            case Common:
                // In Common mode text selection gets the event first, and annotations are tried
                // only when selection declines it.
                handled = selectTextTouchTool.dealTouch(v, event);
                if (!handled) {
                    handled = annotationTouchTool.dealTouch(v, event);
                }
                break;
            case EditImage:
                handled = editImageTouchTool.dealTouch(v, event);
                break;
            case EditText:
                handled = editTextTouchTool.dealTouch(v, event);
                break;
            case Anno:
                handled = annotationTouchTool.dealTouch(v, event);
                break;
        }

        // Reached when the mode tool declined the event, or when the mode matched no case and
        // handled stayed false.
        if (!handled) {
            boolean ret = scaleGestureDetector.onTouchEvent(event);
            // The gesture detector is called before the || so it sees every event even when the
            // scale detector already returned true.
            ret = gestureDetector.onTouchEvent(event) || ret;
            return ret;
        }
        return handled;
    }

    public void hideHandle() {
        // scroll has finished
        SeekBarHandle handle = pdfView.getSeekBarHandle();
        if (handle != null && handle.shown()) {
            handle.hideDelayed();
        }
    }

    public void onScrollEnd(MotionEvent event) {
        pdfView.loadPages();
        hideHandle();
        // Snapping is skipped while a fling animation is still moving the view.
        if (!animationManager.isFlinging()) {
            pdfView.performPageSnap();
        }
    }

    public void disable() {
        this.enabled = false;
    }

    public void disableLongPress() {
        // Nothing in this class turns long press back on once it is disabled.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void enable() {
        this.enabled = true;
    }

    public boolean isScaling() {
        return scaling;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScaling(boolean scaling) {
        this.scaling = scaling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }
}
