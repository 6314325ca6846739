/*
 * Draws the paragraph-editing overlay on a PDF view canvas: an outline around each paragraph on
 * each page, a box with side knobs around the current paragraph, and, in edit mode, the caret, a
 * drop-shaped caret handle and the selected-character highlight with two end handles. drawRect is
 * the entry point. It reads all of its state from the EditTextTaskTool singleton and maps
 * page-space rectangles to the canvas using zoom and per-page offsets. While drawing it records
 * the rectangles of the two end handles and the caret handle, which the getters return, so those
 * rectangles hold values only after a draw pass has run.
 */
package com.lannorel.pdf.tools.drawtool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.tools.gesturetool.EditTextTouchTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;

import java.util.List;
import java.util.Map;

public class DrawEditTextTool {
    private Paint paraPaint;
    private Paint paraOutPaint;
    private Paint paraOutCirclePaint;
    private Paint paraOutPaintDash;
    private Paint paraOutCirclePaintDash;
    private Paint paraOutCirclePaintDashWhite;

    private Paint BGPaint;
    private Paint paint;
    public Paint cursorPaint;
    private int TextSelectColor = Color.parseColor("#903993F4");
    private int mCursorHandleColor = Color.parseColor("#2FA5FF");

    private Paint mPaint;
    private int mCursorHandleSize;
    /**
     * Converted to pixels on each drawSelectRect call; mCursorHandleSize and mCircleRadius stay
     * zero until that first call, and showWater and getWaterHeight read whatever radius the last
     * call left.
     */
    private float mCursorHandleSizeInDp = 24;
    private int mCircleRadius;
    /**
     * Pixel shift applied inside the local drawing space of the end handles; it does not enter the
     * recorded handle rectangles.
     */
    private int mPadding = 25;

    /**
     * drawLeft and drawRight replace these two objects with new ones on each pass, so a RectF
     * taken earlier from a getter keeps old bounds, while water is changed in place.
     */
    private RectF leftHandle = new RectF();
    private RectF rightHandle = new RectF();
    private RectF water = new RectF();

    /**
     * Radius in pixels of the knobs drawn at the middle of the current box's left and right edges.
     */
    private float circleRadius = 10;

    public Paint waterPaint;

    /**
     * Clears the drag offsets and empties the recorded rectangles, so the getters report empty
     * bounds until the next draw sets them again.
     */
    public void cleanInfo() {
        offsetX = 0;
        offsetY = 0;
        leftOffset = 0;
        rightOffset = 0;
        leftHandle.setEmpty();
        rightHandle.setEmpty();
        water.setEmpty();
    }

    public void drawRect(Canvas canvas, PDFView parent) {
        showAllRect(canvas, parent);
        // When this returns null or an empty rectangle, ourRect holds that value and nothing more
        // is drawn after the paragraph outlines.
        ourRect = EditTextTaskTool.getInstance().getCurrentRectF(true);
        if (ourRect == null || ourRect.isEmpty())
            return;

        // offsetX and offsetY move the whole box, while leftOffset and rightOffset move only one
        // side each; e.g. left 100 and right 200 with offsetX 10, leftOffset -5 and rightOffset 20
        // give left 105 and right 230.
        ourRect.offset(offsetX, offsetY);
        ourRect.left += leftOffset;
        ourRect.right += rightOffset;

        // The selection highlight and its handles are painted last, over the dashed box, the caret
        // and the caret handle.
        if (EditTextTaskTool.getInstance().isEditMode()) {
            showEditInfo(canvas, parent);
            showCursor(canvas, parent);
            showWater(canvas, parent);
            drawSelectRect(canvas, parent);
        } else {
            showSelectInfo(canvas, parent);
        }
        // While the static transform flag is set, the adjusted box is also filled with the
        // translucent selection colour.
        if (EditTextTouchTool.transform) {
            canvas.drawRect(ourRect.left, ourRect.top, ourRect.right, ourRect.bottom, BGPaint);
        }
    }

    /**
     * Draws the caret handle below the caret's lower point and records its bounds in water; while
     * text is selected the handle is hidden and water is emptied.
     */
    private void showWater(Canvas canvas, PDFView parent) {
        List<PointF> pointFS = EditTextTaskTool.getInstance().getCaretPositionScreen();
        boolean selected = EditTextTaskTool.getInstance().hasSelect();
        if (pointFS == null || pointFS.size() != 2 || selected) {
            water.setEmpty();
            return;
        }

        PointF point = pointFS.get(1);

        // Equals r·√2; e.g. r 36 gives about 50.9. The triangle's apex sits on the caret end, its
        // base is top/2 below that, and the circle's centre is top below it.
        float top = (float) (mCircleRadius / Math.cos(Math.toRadians(45)));

        // The translation is undone after drawing, so shapes drawn later on this canvas are not
        // shifted.
        canvas.translate(point.x, point.y);

        Path arrowPath = new Path();
        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(-top / 2, top / 2);
        arrowPath.lineTo(top / 2, top / 2);
        arrowPath.close();
        canvas.drawPath(arrowPath, waterPaint);

        canvas.drawCircle(0, top, mCircleRadius, waterPaint);

        canvas.translate(-point.x, -point.y);
        // The bounds are 2r wide and r + top high, the same height that getWaterHeight returns;
        // e.g. r 36 gives about 86.9.
        water.left = point.x - mCircleRadius;
        water.top = point.y;
        water.right = point.x + mCircleRadius;
        water.bottom = point.y + mCircleRadius + top;
    }

    /**
     * Fills each selected character rectangle and then places the two end handles. In vertical
     * swipe mode a page x maps as x·zoom + pageX and y as y·zoom + pageY; in horizontal mode the
     * two offsets swap roles. E.g. left 10 at zoom 2 with pageX 5 becomes 25.
     */
    public void drawSelectRect(Canvas canvas, PDFView parent) {
        mCursorHandleSize = Util.dp2px(parent.getContext(), mCursorHandleSizeInDp);
        mCircleRadius = mCursorHandleSize / 2;
        float zoom = parent.getZoom();
        float pageY = parent.pdfLayoutManager.getPageOffset(EditTextTaskTool.getInstance().selectCharPage, zoom);
        float pageX = parent.pdfLayoutManager.getSecondaryPageOffset(EditTextTaskTool.getInstance().selectCharPage, zoom);

        List<RectF> rectFS = EditTextTaskTool.getInstance().selectCharRect;

        boolean swipeVertical = parent.isSwipeVertical();

        for (RectF rectF : rectFS) {
            if (rectF == null) continue;
            if (swipeVertical) {
                canvas.drawRect(rectF.left * zoom + pageX, rectF.top * zoom + pageY, rectF.right * zoom + pageX, rectF.bottom * zoom + pageY, paint);
            } else {
                canvas.drawRect(rectF.left * zoom + pageY, rectF.top * zoom + pageX, rectF.right * zoom + pageY, rectF.bottom * zoom + pageX, paint);
            }
        }
        // The left handle hangs from the bottom-left of the first rectangle and the right handle
        // from the bottom-right of the last; both are skipped when either of these is null or
        // empty.
        if (rectFS.size() > 0) {
            RectF leftR = rectFS.get(0);
            RectF rigR = rectFS.get(rectFS.size() - 1);
            if (leftR != null && !leftR.isEmpty() && rigR != null && !rigR.isEmpty()) {
                // The current scroll offsets are added only to the recorded handle rectangles, not
                // to the positions where the handles are drawn.
                float xOffset = parent.getCurrentXOffset();
                float yOffset = parent.getCurrentYOffset();
                drawLeft(canvas, leftR, zoom, pageX, pageY, swipeVertical, xOffset, yOffset);
                drawRight(canvas, rigR, zoom, pageX, pageY, swipeVertical, xOffset, yOffset);
            }
        }
    }

    /**
     * The handle is a circle of radius r with a square over its top-right quarter, so that corner
     * points at the selection's start. E.g. with r 36 and mPadding 25, the circle spans left−83 to
     * left−11, while the recorded rectangle spans left−72 to left and 2r down from the bottom
     * edge.
     */
    private void drawLeft(Canvas canvas, RectF rectF, float zoom, float pageX, float pageY, boolean swipeVertical, float xOffset, float yOffset) {
        if (swipeVertical) {
            canvas.translate(rectF.left * zoom + pageX - mCircleRadius * 3, rectF.bottom * zoom + pageY);
            canvas.drawCircle(mCircleRadius + mPadding, mCircleRadius, mCircleRadius, mPaint);
            canvas.drawRect(mCircleRadius + mPadding, 0, mCircleRadius * 2 + mPadding, mCircleRadius, mPaint);

            // Reverses the translation above so that the canvas origin is back where it was before
            // this handle.
            canvas.translate(-(rectF.left * zoom + pageX - mCircleRadius * 3), -(rectF.bottom * zoom + pageY));
            leftHandle = new RectF(
                    rectF.left * zoom + pageX - mCircleRadius * 2 + xOffset,
                    rectF.bottom * zoom + pageY + yOffset,
                    rectF.left * zoom + pageX + xOffset,
                    rectF.bottom * zoom + pageY + mCircleRadius * 2 + yOffset);
        } else {
            // Horizontal swipe: pageY offsets x and pageX offsets y, matching how drawSelectRect
            // maps the character rectangles.
            canvas.translate(rectF.left * zoom + pageY - mCircleRadius * 3, rectF.bottom * zoom + pageX);
            canvas.drawCircle(mCircleRadius + mPadding, mCircleRadius, mCircleRadius, mPaint);
            canvas.drawRect(mCircleRadius + mPadding, 0, mCircleRadius * 2 + mPadding, mCircleRadius, mPaint);

            canvas.translate(-(rectF.left * zoom + pageY - mCircleRadius * 3), -(rectF.bottom * zoom + pageX));
            leftHandle = new RectF(
                    rectF.left * zoom + pageY - mCircleRadius * 2 + xOffset,
                    rectF.bottom * zoom + pageX + yOffset,
                    rectF.left * zoom + pageY + xOffset,
                    rectF.bottom * zoom + pageX + mCircleRadius * 2 + yOffset);
        }
    }

    /**
     * Mirror of drawLeft. The origin is moved to right−r, so the circle's centre lands at
     * right+mPadding and the square covers the top-left quarter. The recorded rectangle spans
     * right to right+2r.
     */
    private void drawRight(Canvas canvas, RectF rectF, float zoom, float pageX, float pageY, boolean swipeVertical, float xOffset, float yOffset) {
        if (swipeVertical) {
            canvas.translate(rectF.right * zoom + pageX - mCircleRadius, rectF.bottom * zoom + pageY);
            canvas.drawCircle(mPadding + mCircleRadius, mCircleRadius, mCircleRadius, mPaint);

            canvas.drawRect(mPadding, 0, mCircleRadius + mPadding, mCircleRadius, mPaint);

            canvas.translate(-(rectF.right * zoom + pageX - mCircleRadius), -(rectF.bottom * zoom + pageY));
            rightHandle = new RectF(
                    rectF.right * zoom + pageX + xOffset,
                    rectF.bottom * zoom + pageY + yOffset,
                    rectF.right * zoom + pageX + mCircleRadius * 2 + xOffset,
                    rectF.bottom * zoom + pageY + mCircleRadius * 2 + yOffset);
        } else {
            canvas.translate(rectF.right * zoom + pageY - mCircleRadius, rectF.bottom * zoom + pageX);
            canvas.drawCircle(mPadding + mCircleRadius, mCircleRadius, mCircleRadius, mPaint);

            canvas.drawRect(mPadding, 0, mCircleRadius + mPadding, mCircleRadius, mPaint);

            canvas.translate(-(rectF.right * zoom + pageY - mCircleRadius), -(rectF.bottom * zoom + pageX));
            rightHandle = new RectF(
                    rectF.right * zoom + pageY + xOffset,
                    rectF.bottom * zoom + pageX + yOffset,
                    rectF.right * zoom + pageY + mCircleRadius * 2 + xOffset,
                    rectF.bottom * zoom + pageX + mCircleRadius * 2 + yOffset);
        }
    }


    /**
     * Draws the caret as a line between the two caret points; any list that is not exactly two
     * points draws nothing.
     */
    private void showCursor(Canvas canvas, PDFView parent) {
        List<PointF> pointFS = EditTextTaskTool.getInstance().getCaretPositionScreen();
        if (pointFS == null || pointFS.size() != 2) {
            return;
        }
        PointF topPointF = pointFS.get(0);
        PointF bottomPointF = pointFS.get(1);

        canvas.drawLine(topPointF.x, topPointF.y, bottomPointF.x, bottomPointF.y, cursorPaint);
    }

    /**
     * Outlines each paragraph rectangle on each page in the paragraph map, except rectangles whose
     * native paragraph id matches currentParaGraph, since drawRect draws that paragraph's box
     * itself. A missing canvas, view, layout manager or document, or an empty map, draws nothing.
     */
    private void showAllRect(Canvas canvas, PDFView parent) {

        if (canvas == null || parent == null)
            return;
        PDFLayoutManager pdfLayoutManager = parent.pdfLayoutManager;
        if (pdfLayoutManager == null)
            return;

        PDFDocument pdfDocument = pdfLayoutManager.getPdfDocument();
        if (pdfDocument == null) {
            return;
        }

        Map<Integer, List<RectF>> rectFMap = EditTextTaskTool.getInstance().getParaInfo();
        if (rectFMap == null || rectFMap.size() <= 0)
            return;

        for (Map.Entry<Integer, List<RectF>> rectFEntry : rectFMap.entrySet()) {
            float xOffset = Math.abs(parent.getCurrentXOffset());
            float yOffset = Math.abs(parent.getCurrentYOffset());
            float zoom = parent.getZoom();
            float pageY = pdfLayoutManager.getPageOffset(rectFEntry.getKey().intValue(), zoom);
            float pageX = pdfLayoutManager.getSecondaryPageOffset(rectFEntry.getKey().intValue(), zoom);


            List<RectF> rectVs = rectFEntry.getValue();

            if (rectVs == null || rectVs.size() <= 0)
                continue;

            for (int i = 0; i < rectVs.size(); i++) {
                RectF rect = rectVs.get(i);
                if (rect == null) continue;

                // The i-th rectangle is paired with the i-th entry in the page's getEditorPara
                // list. The size checks and the reads happen under that list's lock, and a missing
                // page, list or entry leaves the id at 0.
                Long paraGraph = 0l;
                synchronized (pdfDocument.nativePagesPtr) {
                    if (pdfDocument.nativePagesPtr.size() > 0 && rectFEntry.getKey() < pdfDocument.nativePagesPtr.size()
                            && pdfDocument.nativePagesPtr.get(rectFEntry.getKey().intValue()) != null
                            && pdfDocument.nativePagesPtr.get(rectFEntry.getKey().intValue()).getEditorPara() != null
                            && pdfDocument.nativePagesPtr.get(rectFEntry.getKey().intValue()).getEditorPara().size() > i) {
                        paraGraph = pdfDocument.nativePagesPtr.get(rectFEntry.getKey().intValue()).getEditorPara().get(i);
                        if (paraGraph == null) {
                            paraGraph = 0l;
                        }
                    }
                }

                // A rectangle whose id is 0 is outlined unless currentParaGraph is also 0.
                if(paraGraph.longValue() != EditTextTaskTool.getInstance().currentParaGraph) {
                    if (parent.isSwipeVertical()) {
                        canvas.drawRect(rect.left * zoom + pageX, rect.top * zoom + pageY, rect.right * zoom + pageX, rect.bottom * zoom + pageY, paraPaint);
                    } else {
                        canvas.drawRect(rect.left * zoom + pageY, rect.top * zoom + pageX, rect.right * zoom + pageY, rect.bottom * zoom + pageX, paraPaint);
                    }
                }
            }
        }

    }

    public static DrawEditTextTool getInstance() {
        return DrawEditImageToolHolder.INSTANCE;
    }

    /**
     * Holds the current box after the drag offsets from the last drawRect call, or null or empty
     * when there was no current box.
     */
    public RectF ourRect;
    /**
     * Set from outside this class while the box is dragged or resized, and cleared by cleanInfo.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    public float leftOffset = 0;
    public float rightOffset = 0;

    private int boxColor = Color.parseColor("#2FA5FF");
    private int boxColorUnselect = Color.parseColor("#2FA5FF");

    /**
     * Not editing: a solid outline with filled knobs at the middle of the left and right edges.
     */
    private void showSelectInfo(Canvas canvas, PDFView parent) {
        canvas.drawRect(ourRect.left, ourRect.top, ourRect.right, ourRect.bottom, paraOutPaint);
        canvas.drawCircle(ourRect.left, ourRect.top + ourRect.height() / 2, circleRadius, paraOutCirclePaint);
        canvas.drawCircle(ourRect.right, ourRect.top + ourRect.height() / 2, circleRadius, paraOutCirclePaint);
    }

    /**
     * Each knob is filled white first and then ringed, so it covers the content underneath;
     * reversing the order would hide the ring.
     */
    private void showEditInfo(Canvas canvas, PDFView parent) {
        canvas.drawRect(ourRect.left, ourRect.top, ourRect.right, ourRect.bottom, paraOutPaintDash);
        canvas.drawCircle(ourRect.left, ourRect.top + ourRect.height() / 2, circleRadius, paraOutCirclePaintDashWhite);
        canvas.drawCircle(ourRect.right, ourRect.top + ourRect.height() / 2, circleRadius, paraOutCirclePaintDashWhite);
        canvas.drawCircle(ourRect.left, ourRect.top + ourRect.height() / 2, circleRadius, paraOutCirclePaintDash);
        canvas.drawCircle(ourRect.right, ourRect.top + ourRect.height() / 2, circleRadius, paraOutCirclePaintDash);
    }

    /**
     * The JVM builds INSTANCE when this holder class is first initialised, on the first
     * getInstance call, and does so once even across threads.
     */
    public static class DrawEditImageToolHolder {
        public static final DrawEditTextTool INSTANCE = new DrawEditTextTool();

        private DrawEditImageToolHolder() {
        }
    }

    private DrawEditTextTool() {
        paraPaint = new Paint();
        paraPaint.setAntiAlias(true);
        paraPaint.setStyle(Paint.Style.STROKE);
        paraPaint.setColor(boxColorUnselect);
        paraPaint.setStrokeWidth(2);

        paraOutPaint = new Paint();
        paraOutPaint.setAntiAlias(true);
        paraOutPaint.setStyle(Paint.Style.STROKE);
        paraOutPaint.setColor(boxColor);
        paraOutPaint.setStrokeWidth(2);

        paraOutCirclePaint = new Paint();
        paraOutCirclePaint.setAntiAlias(true);
        paraOutCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        paraOutCirclePaint.setColor(boxColor);
        paraOutCirclePaint.setStrokeWidth(2);

        paraOutPaintDash = new Paint();
        paraOutPaintDash.setAntiAlias(true);
        paraOutPaintDash.setStyle(Paint.Style.STROKE);
        // Dashes 10 pixels long with 10-pixel gaps, starting at phase 0.
        paraOutPaintDash.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        paraOutPaintDash.setColor(boxColor);
        paraOutPaintDash.setStrokeWidth(2);

        paraOutCirclePaintDash = new Paint();
        paraOutCirclePaintDash.setAntiAlias(true);
        paraOutCirclePaintDash.setStyle(Paint.Style.STROKE);
        paraOutCirclePaintDash.setColor(boxColor);
        paraOutCirclePaintDash.setStrokeWidth(2);

        paraOutCirclePaintDashWhite = new Paint();
        paraOutCirclePaintDashWhite.setAntiAlias(true);
        paraOutCirclePaintDashWhite.setStyle(Paint.Style.FILL);
        paraOutCirclePaintDashWhite.setColor(Color.WHITE);

        BGPaint = new Paint();
        BGPaint.setAntiAlias(true);
        BGPaint.setStyle(Paint.Style.FILL);
        BGPaint.setColor(TextSelectColor);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(TextSelectColor);
        cursorPaint.setStrokeWidth(6);


        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TextSelectColor);
        paint.setTextSize(19);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mCursorHandleColor);
        // Applied after setColor, this forces the handle colour to full opacity whatever alpha the
        // colour had.
        mPaint.setAlpha(255);

        waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        waterPaint.setColor(mCursorHandleColor);
    }

    /**
     * Zero until drawSelectRect has run.
     */
    public int getCursorHandleSize() {
        return mCursorHandleSize;
    }

    public RectF getLeftHandleRect() {
        return leftHandle;
    }

    public RectF getRightHandleRect() {
        return rightHandle;
    }

    public RectF getWaterRect() {
        return water;
    }

    /**
     * Recomputes the drop height as r + r·√2, the same result showWater uses for the bottom of
     * water; e.g. r 36 gives about 86.9.
     */
    public float getWaterHeight() {
        float top = (float) (mCircleRadius / Math.cos(Math.toRadians(45)));
        return  mCircleRadius + top;
    }
}
