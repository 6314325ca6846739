/*
 * Routes each touch on the PDFView to the annotation tool for the current AnnotationMode.
 * dealTouch first feeds a GestureDetector, whose onSingleTapConfirmed handles taps in the none,
 * note and text modes, and then switches on the mode. Highlight, underline and strikeout go
 * through markup, which builds a text selection with SelectTextTaskTool and turns it into an
 * annotation on release. The area highlight, marker pen, pencil, eraser and select modes pass
 * down, move and up to their singleton tools, and none goes to dragPicked. downX and downY hold
 * the touch-down point for both markup and dragPicked.
 */
package com.lannorel.pdf.tools.gesturetool.annotation;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.AreaHighLightTaskTool;
import com.lannorel.pdf.tools.task.annotation.EraserTaskV2Tool;
import com.lannorel.pdf.tools.task.annotation.HighLightTaskTool;
import com.lannorel.pdf.tools.task.annotation.MarkerPenTaskTool;
import com.lannorel.pdf.tools.task.annotation.NoteTaskTool;
import com.lannorel.pdf.tools.task.annotation.PencilTaskTool;
import com.lannorel.pdf.tools.task.annotation.SelectAnnotationTool;
import com.lannorel.pdf.tools.task.annotation.StrikeThroughTaskTool;
import com.lannorel.pdf.tools.task.annotation.TextAnnotateTaskTool;
import com.lannorel.pdf.tools.task.annotation.UnderlineTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.view.PDFView;

/**
 * Touches on annotations. With no annotation mode a tap picks the annotation under it, and the
 * picked one can be dragged. In a mode the touch does that mode's work: text markups select the
 * text dragged over, an area highlight takes the dragged rectangle, the pencil, the marker
 * pen and the eraser follow the finger, a tap adds a note or a text box, select drags a band.
 */
public class AnnotationTouchTool extends GestureDetector.SimpleOnGestureListener {

    private final PDFView pdfView;
    private final GestureDetector gestureDetector;
    /**
     * The touch-down point in view coordinates; it is shared by markup and dragPicked, but only
     * one of them runs in a given mode.
     */
    private float downX, downY;
    /**
     * True from a down inside the picked annotation until the next up or cancel.
     */
    private boolean dragging = false;

    public AnnotationTouchTool(PDFView pdfView) {
        this.pdfView = pdfView;
        gestureDetector = new GestureDetector(pdfView.getContext(), this);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Runs apart from dealTouch's down, move and up handling; modes other than these three
        // report the tap as unused.
        switch (pdfView.getAnnotationMode()) {
            case none:
                AnnotationTaskTool.getInstance().pointAnnotation(pdfView, e.getX(), e.getY());
                return true;
            case note:
                NoteTaskTool.getInstance().getPointSelectRect(pdfView, e.getX(), e.getY());
                return true;
            case text:
                TextAnnotateTaskTool.getInstance().TextSelectAdd(pdfView, e.getX(), e.getY());
                return true;
            default:
                return false;
        }
    }

    /**
     * @return true when the touch was used here
     */
    public boolean dealTouch(View view, MotionEvent event) {
        if (pdfView.pdfLayoutManager == null) {
            return false;
        }
        // Fed first so taps are detected in every mode; the switch below still sees the same
        // event.
        gestureDetector.onTouchEvent(event);
        AnnotationMode mode = pdfView.getAnnotationMode();
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        // Each drawing mode returns true for every action, including ones it ignores, so no other
        // handler gets these touches.
        switch (mode) {
            case Highlight:
            case underline:
            case strikeout:
                return markup(mode, action, x, y);
            case areaHighlight:
                if (action == MotionEvent.ACTION_DOWN) {
                    AreaHighLightTaskTool.getInstance().areaStart(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    AreaHighLightTaskTool.getInstance().areaMove(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_UP) {
                    AreaHighLightTaskTool.getInstance().areaUp(pdfView);
                }
                return true;
            case markerPen:
                if (action == MotionEvent.ACTION_DOWN) {
                    MarkerPenTaskTool.getInstance().pencilStart(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    MarkerPenTaskTool.getInstance().pencilMove(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_UP) {
                    // Unlike the eraser and select tools, the marker pen and pencil get no point
                    // on release.
                    MarkerPenTaskTool.getInstance().pencilUp();
                }
                return true;
            case pencil:
                if (action == MotionEvent.ACTION_DOWN) {
                    PencilTaskTool.getInstance().pencilStart(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    PencilTaskTool.getInstance().pencilMove(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_UP) {
                    PencilTaskTool.getInstance().pencilUp();
                }
                return true;
            case eraser:
                if (action == MotionEvent.ACTION_DOWN) {
                    EraserTaskV2Tool.getInstance().pointStart(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    EraserTaskV2Tool.getInstance().pointMove(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_UP) {
                    EraserTaskV2Tool.getInstance().pointUp(pdfView, x, y);
                }
                return true;
            case select:
                if (action == MotionEvent.ACTION_DOWN) {
                    SelectAnnotationTool.getInstance().pointStart(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    SelectAnnotationTool.getInstance().pointMove(pdfView, x, y);
                } else if (action == MotionEvent.ACTION_UP) {
                    SelectAnnotationTool.getInstance().pointUp(pdfView, x, y);
                }
                return true;
            case none:
                // With no mode, a touch is used only while it drags the picked annotation.
                return dragPicked(action, x, y);
            default:
                return false;
        }
    }

    /**
     * Selects the text from the touch down to the finger; on release adds the markup over it.
     */
    private boolean markup(AnnotationMode mode, int action, float x, float y) {
        // One selection is shared with SelectTextTouchTool, so starting a markup replaces any
        // reading selection.
        SelectTextTaskTool select = SelectTextTaskTool.getInstance();
        if (action == MotionEvent.ACTION_DOWN) {
            select.clean();
            downX = x;
            downY = y;
            // On down, the selection starts at a single point and the down point is stored for
            // later moves.
            select.deal(new SelectTextTaskTool.SelectViewTask(x, y, x, y, true), pdfView);
        } else if (action == MotionEvent.ACTION_MOVE) {
            select.deal(new SelectTextTaskTool.SelectViewTask(downX, downY, x, y), pdfView);
        } else if (action == MotionEvent.ACTION_UP) {
            // The release point is applied once more before the selected boxes are taken for the
            // markup.
            select.deal(new SelectTextTaskTool.SelectViewTask(downX, downY, x, y), pdfView);
            // markup is called only for the three text modes, so the last branch serves underline
            // alone.
            if (mode == AnnotationMode.Highlight) {
                HighLightTaskTool.getInstance().highLightSelect(pdfView, select.getOriginSelectRectF(), "");
            } else if (mode == AnnotationMode.strikeout) {
                StrikeThroughTaskTool.getInstance().strikeThroughSelect(pdfView, select.getOriginSelectRectF(), "");
            } else {
                UnderlineTaskTool.getInstance().underlineSelect(pdfView, select.getOriginSelectRectF());
            }
        }
        // Always true, so cancel and other actions are consumed but ignored.
        return true;
    }

    /**
     * Drags the picked annotation: a touch down on it starts, the release moves it.
     */
    private boolean dragPicked(int action, float x, float y) {
        AnnotationTaskTool tool = AnnotationTaskTool.getInstance();
        if (action == MotionEvent.ACTION_DOWN) {
            // With no picked annotation (id 0), no rectangle is looked up and no drag can start.
            RectF rect = tool.getCurrentAnnotation() == 0 ? null : tool.getScreenAnnotationRect(pdfView);
            // The rect is compared in document space by subtracting the view offsets; for example,
            // with an x offset of -300 a touch at x 50 is tested at x 350.
            dragging = rect != null && rect.contains(x - pdfView.getCurrentXOffset(), y - pdfView.getCurrentYOffset());
            downX = x;
            downY = y;
            // A down outside the picked annotation leaves the touch to other handlers.
            return dragging;
        }
        // Moves are consumed but not applied; the annotation moves once, on release.
        if (!dragging) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // Cancel ends the drag without moving anything, and an up at the exact down point is a
            // tap that moves nothing.
            if (action == MotionEvent.ACTION_UP && (x != downX || y != downY)) {
                // Both points are passed in view coordinates.
                tool.moveAnnotation(AnnotationMode.none, pdfView, downX, downY, x, y);
            }
        }
        return true;
    }
}
