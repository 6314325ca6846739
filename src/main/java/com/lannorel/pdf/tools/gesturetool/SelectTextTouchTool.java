/*
 * Turns raw touch events from the PDFView into a text selection through SelectTextTaskTool.
 * dealTouch passes each event to a GestureDetector first, so a held press reaches onLongPress,
 * which drops the old selection, stores the anchor and sets selecting. Later moves then stretch
 * the selection from that anchor to the finger. A down on either handle sets the same anchor and
 * flag without any long press. Those two fields are the only state shared by both paths.
 */
package com.lannorel.pdf.tools.gesturetool;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.DrawSelectRectTool;
import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.view.PDFView;

/**
 * Text selection while reading: a long press starts a selection and dragging extends it; the
 * handles at its ends can be dragged; on release the selection menu shows. A touch elsewhere
 * drops the selection.
 */
public class SelectTextTouchTool extends GestureDetector.SimpleOnGestureListener {

    private final PDFView pdfView;
    private final GestureDetector gestureDetector;
    /**
     * Set by a long press or a handle grab and cleared on up or cancel; while true, moves extend
     * the selection and other actions count as used.
     */
    private boolean selecting = false;
    /** the fixed end of the selection, in view coordinates */
    private float anchorX, anchorY;

    public SelectTextTouchTool(PDFView pdfView) {
        this.pdfView = pdfView;
        gestureDetector = new GestureDetector(pdfView.getContext(), this);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The old selection is dropped first, so the new one starts only from this press.
        SelectTextTaskTool.getInstance().clean();
        anchorX = e.getX();
        anchorY = e.getY();
        selecting = true;
        // Both ends are the press point, so the first task selects from a single point.
        SelectTextTaskTool.getInstance().deal(new SelectTextTaskTool.SelectViewTask(anchorX, anchorY, anchorX, anchorY, true), pdfView);
    }

    /**
     * @return true when the touch belongs to a selection
     */
    public boolean dealTouch(View view, MotionEvent event) {
        // Without a layout there is no document, so the event is left to others and the gesture
        // detector never sees it.
        if (pdfView.pdfLayoutManager == null) {
            return false;
        }
        // Fed before the switch so a held press can be detected; its callback may set selecting
        // before the next move arrives.
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles count only while a selection exists.
                if (SelectTextTaskTool.getInstance().needClean()) {
                    RectF left = DrawSelectRectTool.getInstance().getLeftHandleRect();
                    RectF right = DrawSelectRectTool.getInstance().getRightHandleRect();
                    if (left != null && left.contains(x, y) && right != null) {
                        // hold the end of the selection, move its start
                        anchorX = right.left - 1;
                        anchorY = right.top - 2;
                        selecting = true;
                        return true;
                    }
                    if (right != null && right.contains(x, y) && left != null) {
                        // The mirror case: one pixel right of the left handle's right edge and two
                        // above it, so the end of the selection follows the finger.
                        anchorX = left.right + 1;
                        anchorY = left.top - 2;
                        selecting = true;
                        return true;
                    }
                    // A down away from both handles drops the selection; returning false lets the
                    // touch reach other handlers.
                    SelectTextTaskTool.getInstance().clean();
                    pdfView.redraw();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (selecting) {
                    SelectTextTaskTool.getInstance().deal(new SelectTextTaskTool.SelectViewTask(anchorX, anchorY, x, y), pdfView);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selecting) {
                    selecting = false;
                    // After 100 ms the menu is placed at the screen rect of the whole selection,
                    // and only when that rect is not empty.
                    pdfView.postDelayed(() -> {
                        RectF whole = SelectTextTaskTool.getInstance().getOriginSelectRectFWhole();
                        if (!whole.isEmpty()) {
                            SelectTextTaskTool.getInstance().showOperateWindow(pdfView, CommonTool.getInstance().getScreenRect(whole, pdfView));
                        }
                    }, 100);
                    return true;
                }
                return false;
            default:
                // Extra pointers and other actions are swallowed only during a selection.
                return selecting;
        }
    }
}
