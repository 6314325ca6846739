/*
 * Draws the overlay for the text annotation that TextAnnotateTaskTool reports. drawOne fetches the
 * annotation rectangle on every call, outlines it and puts a dot on each corner. In edit mode it
 * also draws the caret line. The paints are built once by the private constructor and shared
 * through the single instance, so colours set by setSelectPaintColor carry over to later frames.
 * showWater draws a drop-shaped caret handle and keeps its bounds in water, which cleanInfo
 * empties together with the two handle rectangles.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.TextAnnotateTaskTool;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

public class DrawTextTool {

    /**
     * Radius in pixels of the dot drawn at each corner of ourRect.
     */
    private float radius = 12;
    private int mCursorHandleSize;
    /**
     * Handle diameter in dp; showWater converts it to pixels on every call, so mCursorHandleSize
     * and mCircleRadius hold values only after that call.
     */
    private float mCursorHandleSizeInDp = 24;
    private int mCircleRadius;
    /**
     * Reassigned on every drawOne call, possibly to null; cleanInfo does not touch it.
     */
    public RectF ourRect;
    private RectF leftHandle = new RectF();
    private RectF rightHandle = new RectF();
    private int TextSelectColor =  Color.parseColor("#903993F4");

    private int mCursorHandleColor = Color.parseColor("#3993F4");
    private Paint paint;
    private Paint circlePaint;
    private int boxColor = Color.parseColor("#55C0FF");
    public Paint cursorPaint;
    public Paint waterPaint;
    private RectF water = new RectF();

    private void showCursor(Canvas canvas, PDFView pdfView) {
        List<PointF> caretPositionScreen = TextAnnotateTaskTool.getInstance().getCaretPositionScreen();
        // The caret is drawn only when the task tool supplies exactly two screen points, the
        // caret's start and end.
        if (caretPositionScreen != null && caretPositionScreen.size() == 2) {
            PointF startPointF = caretPositionScreen.get(0);
            PointF endPointF = caretPositionScreen.get(1);
            canvas.drawLine(startPointF.x, startPointF.y, endPointF.x, endPointF.y, cursorPaint);
        }
    }

    // Draws the drop-shaped cursor handle below the caret and records its bounds.
    private void showWater(Canvas canvas, PDFView pdfView) {
        mCursorHandleSize = Util.dp2px(pdfView.getContext(), mCursorHandleSizeInDp);
        mCircleRadius = mCursorHandleSize / 2;
        List<PointF> caretPositionScreen = TextAnnotateTaskTool.getInstance().getCaretPositionScreen();
        boolean hasSelect = TextAnnotateTaskTool.getInstance().hasSelect();
        if (caretPositionScreen != null && caretPositionScreen.size() == 2 && !hasSelect) {
            PointF endPointF = caretPositionScreen.get(1);
            canvas.translate(endPointF.x, endPointF.y);
            // LA is the radius divided by cos 45°, i.e. radius × √2. With a handle of 48 px,
            // mCircleRadius is 24 and LA is about 33.9, so the triangle's base sits about 17 px
            // below the caret end and the circle's centre about 34 px below it.
            float LA = (float) (mCircleRadius / Math.cos(Math.toRadians(45f)));
            Path mPath = new Path();
            mPath.moveTo(0, 0);
            mPath.lineTo(-LA / 2, LA / 2);
            mPath.lineTo(LA / 2, LA / 2);
            mPath.close();
            canvas.drawPath(mPath, waterPaint);
            canvas.drawCircle(0, LA,mCircleRadius, waterPaint);
            // Translating back restores the canvas origin, so later drawing in the same frame is
            // not shifted.
            canvas.translate(-endPointF.x, -endPointF.y);
            water.left = endPointF.x - mCircleRadius;
            water.right = endPointF.x + mCircleRadius;
            water.top = endPointF.y;
            // The bottom is the circle's lowest point, LA plus the radius below the caret end.
            water.bottom = endPointF.y + mCircleRadius + LA;
        } else {
            // Cleared when there is no caret or text is selected, so no bounds from an earlier
            // frame remain.
            water.setEmpty();
        }
    }

    public void cleanInfo() {
        leftHandle.setEmpty();
        rightHandle.setEmpty();
        water.setEmpty();
    }

    public void drawCircle(Canvas canvas, RectF ourRect) {
        canvas.drawCircle(ourRect.left, ourRect.top, radius,circlePaint);
        canvas.drawCircle(ourRect.left, ourRect.bottom, radius,circlePaint);
        canvas.drawCircle(ourRect.right, ourRect.top, radius,circlePaint);
        canvas.drawCircle(ourRect.right, ourRect.bottom, radius,circlePaint);
    }

    public void drawOne(Canvas canvas, PDFView pdfView) {
        ourRect = TextAnnotateTaskTool.getInstance().getOriginListRect();
        // With no rectangle, nothing is drawn, not even the caret.
        if (ourRect == null || ourRect.isEmpty()) {
            return;
        }
        canvas.drawRect(ourRect, paint);
        drawCircle(canvas, ourRect);
        if (TextAnnotateTaskTool.getInstance().isEditMode()) {
            showCursor(canvas, pdfView);
        }
    }

    /**
     * Recolours only the box and the corner dots; the caret and handle paints keep their colours.
     */
    public void setSelectPaintColor(int color) {
        if (paint != null) {
            paint.setColor(color);
        }
        if (circlePaint != null) {
            circlePaint.setColor(color);
        }
    }

    private DrawTextTool() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(boxColor);
            paint.setStrokeWidth(6);
        }
        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(TextSelectColor);
        cursorPaint.setStrokeWidth(6);

        if (circlePaint == null) {
            circlePaint = new Paint();
        }
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(boxColor);
        circlePaint.setStrokeWidth(4);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(TextSelectColor);
        cursorPaint.setStrokeWidth(6);

        waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        waterPaint.setColor(mCursorHandleColor);
    }

    /**
     * DrawNoteHolder is initialised on the first call here, and Java runs that initialisation
     * once, so every caller gets the same instance.
     */
    public static DrawTextTool getInstance(){
        return DrawTextTool.DrawNoteHolder.INSTANCE;
    }

    public static class DrawNoteHolder{
        public static final DrawTextTool INSTANCE = new DrawTextTool();

        private DrawNoteHolder() {}
    }
}
