/*
 * dealTouch is the entry point. It feeds every event to a GestureDetector, which calls
 * onSingleTapUp for taps, and it tracks a drag of the picked paragraph itself. On down it records
 * the start point both here and in EditTextTaskTool. Moves past the touch slop set the shared
 * transform flag and redraw, and on up the paragraph is moved from the down point to the up point.
 * A cancel clears the drag without moving anything. The return value tells the caller whether this
 * tool consumed the event.
 */
package com.lannorel.pdf.tools.gesturetool;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.view.PDFView;

/**
 * Touches in text editing mode: a tap picks the paragraph under it (or adds a paragraph in add
 * mode, or puts the caret in the picked paragraph); dragging the picked paragraph moves it.
 */
public class EditTextTouchTool extends GestureDetector.SimpleOnGestureListener {

    /** the picked paragraph is being dragged; DrawEditTextTool shades it meanwhile */
    public static boolean transform = false;

    private final PDFView pdfView;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    /**
     * Set on down when the touch starts on the picked paragraph outside edit mode; only then do
     * moves count as a drag.
     */
    private boolean onParagraph = false;
    private float downX, downY;

    public EditTextTouchTool(PDFView pdfView) {
        this.pdfView = pdfView;
        gestureDetector = new GestureDetector(pdfView.getContext(), this);
        touchSlop = ViewConfiguration.get(pdfView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        EditTextTaskTool tool = EditTextTaskTool.getInstance();
        if (tool.isAddMode()) {
            tool.addNewParaGraph(pdfView, e.getX(), e.getY());
        } else if (tool.getPointInRange(e.getX(), e.getY()) != null) {
            tool.startEdit(e.getX(), e.getY());
        } else {
            tool.getSelectPara(pdfView, e.getX(), e.getY());
        }
        return true;
    }

    /**
     * @return true when the touch moves the picked paragraph
     */
    public boolean dealTouch(View view, MotionEvent event) {
        if (pdfView.pdfLayoutManager == null) {
            return false;
        }
        // Fed before the switch, so onSingleTapUp runs on the up event before the drag state below
        // is cleared.
        gestureDetector.onTouchEvent(event);
        EditTextTaskTool tool = EditTextTaskTool.getInstance();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                tool.setDownX(x);
                tool.setDownY(y);
                onParagraph = !tool.isEditMode() && tool.getPointInRange(x, y) != null;
                return onParagraph;
            case MotionEvent.ACTION_MOVE:
                // Once transform is set, the slop is not checked again, so the drag goes on even
                // if the finger comes back near the start; with a slop of 8, a move of 6 right and
                // 8 down (distance 10) starts it.
                if (onParagraph && (transform || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    transform = true;
                    pdfView.redraw();
                    return true;
                }
                return onParagraph;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Read before clearing, because the static flag is shared with the drawing code
                // and must be off once the finger lifts.
                boolean moved = transform;
                transform = false;
                onParagraph = false;
                if (moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Moves by the whole gesture, from the down point to the last point.
                    tool.MoveParaText(pdfView, downX, downY, x, y, 0);
                    return true;
                }
                return false;
            default:
                return onParagraph;
        }
    }
}
