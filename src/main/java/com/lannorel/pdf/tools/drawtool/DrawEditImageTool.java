/*
 * Draws the selection frame around an image being edited on a PDFView. In normal mode that is a
 * dashed blue outline with eight round handles; in clip mode it is a dashed black outline with
 * eight filled square handles. drawRect fetches the rectangle from EditImageTaskTool on every call
 * and shifts it by the public offset fields, which move the whole frame or single edges. cleanInfo
 * zeroes those fields. The adjusted rectangle is stored in ourRect for the helper draw methods, so
 * they must run only after drawRect has set it non-null. One shared instance keeps all the paints.
 */
package com.lannorel.pdf.tools.drawtool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;

import com.lannorel.pdf.tools.gesturetool.EditImageTouchTool;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.view.PDFView;

public class DrawEditImageTool {
    /**
     * Holds the frame as last drawn, or null when there was no non-empty image rectangle.
     */
    public RectF ourRect;
    private Paint paint;
    private Paint BGPaint;
    private Paint circlePaint;
    private Paint circlePaint_bg;
    private Paint clipRectPaint;
    private Paint clipLinePaint;
    /**
     * offsetX and offsetY move the whole frame.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    /**
     * The four edge offsets each move a single side, which resizes the frame.
     */
    public float leftOffset = 0;
    public float rightOffset = 0;
    public float topOffset = 0;
    public float bottomOffset = 0;

    public void cleanInfo() {
        offsetX = 0;
        offsetY = 0;
        leftOffset = 0;
        rightOffset = 0;
        topOffset = 0;
        bottomOffset = 0;
    }

    /**
     * The color fields are declared further down, but instance field initializers run before the
     * constructor body, so boxColor and TextSelectColor are already set here.
     */
    private DrawEditImageTool() {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 10 units drawn and 10 skipped, starting at phase 0.
        PathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
        paint.setPathEffect(effect);
        paint.setColor(boxColor);
        paint.setTextSize(19);

        if (BGPaint == null) {
            BGPaint = new Paint();
        }
        BGPaint.setAntiAlias(true);
        BGPaint.setStyle(Paint.Style.FILL);
        // Fill used to tint the whole frame while EditImageTouchTool.transform is on.
        BGPaint.setColor(TextSelectColor);

        if (circlePaint == null) {
            circlePaint = new Paint();
        }
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(boxColor);
        circlePaint.setStrokeWidth(2);

        if (circlePaint_bg == null) {
            circlePaint_bg = new Paint();
        }
        circlePaint_bg.setAntiAlias(true);
        circlePaint_bg.setStyle(Paint.Style.FILL);
        // White fill drawn under each round handle so the page content does not show through the
        // stroked circle.
        circlePaint_bg.setColor(Color.WHITE);

        if (clipRectPaint == null) {
            clipRectPaint = new Paint();
        }
        clipRectPaint.setAntiAlias(true);
        clipRectPaint.setStyle(Paint.Style.FILL);
        clipRectPaint.setColor(Color.BLACK);

        if (clipLinePaint == null) {
            clipLinePaint = new Paint();
        }
        clipLinePaint.setAntiAlias(true);
        clipLinePaint.setStyle(Paint.Style.STROKE);
        PathEffect clipEffect = new DashPathEffect(new float[]{10, 10}, 0);
        clipLinePaint.setPathEffect(clipEffect);
        clipLinePaint.setColor(Color.BLACK);
    }

    public static DrawEditImageTool getInstance() {
        return DrawEditImageToolHolder.INSTANCE;
    }

    /**
     * Draw the frame and handles of the edited image
     */
    public void drawRect(Canvas canvas, PDFView pdfView) {

        // A null or empty rectangle clears ourRect, so nothing reads a stale frame and no handles
        // are drawn.
        ourRect = EditImageTaskTool.getInstance().getRect(pdfView);
        if (ourRect == null || ourRect.isEmpty()) {
            ourRect = null;
            return;
        }

        // The shift is applied first and the edge offsets after. Left 100 and right 300 with
        // offsetX 20 and rightOffset 50 become left 120 and right 370.
        ourRect.offset(offsetX, offsetY);
        ourRect.left += leftOffset;
        ourRect.right += rightOffset;
        ourRect.top += topOffset;
        ourRect.bottom += bottomOffset;
        if (EditImageTaskTool.getInstance().clipMode) {
            drawClipDottedLine(canvas);
            drawClipRect(canvas);
        } else {
            drawDottedLine(canvas);
            // Fills are drawn before strokes so the blue handle outlines stay visible on top of
            // the white discs.
            drawCircleBG(canvas);
            drawCircle(canvas);
        }

        // The tint is drawn last, over both the outline and the handles.
        if (EditImageTouchTool.transform) {
            canvas.drawRect(ourRect.left, ourRect.top, ourRect.right, ourRect.bottom, BGPaint);
        }

    }

    /**
     * 裁剪线
     */
    public void drawClipDottedLine(Canvas canvas) {
        canvas.drawRect(ourRect.left, ourRect.top, ourRect.right, ourRect.bottom, clipLinePaint);
    }

    /**
     * Handle circles are centered on the frame's corners and edge midpoints, so half of each
     * circle lies outside the frame.
     */
    private float radius = 10;
    /**
     * Side length of the square clip handles. Corner squares sit inside the frame, and middle
     * squares are centered on each edge's midpoint: top 100 and height 200 give a midpoint of 200,
     * so that square spans 190 to 210.
     */
    private float ClipRect = 20;

    /**
     * 裁剪角
     */
    public void drawClipRect(Canvas canvas) {
        //左上角
        canvas.drawRect(ourRect.left, ourRect.top, ourRect.left + ClipRect, ourRect.top + ClipRect, clipRectPaint);
        //左下角
        canvas.drawRect(ourRect.left, ourRect.bottom - ClipRect, ourRect.left + ClipRect, ourRect.bottom, clipRectPaint);
        //右上角
        canvas.drawRect(ourRect.right - ClipRect, ourRect.top, ourRect.right, ourRect.top + ClipRect, clipRectPaint);
        //右下角
        canvas.drawRect(ourRect.right - ClipRect, ourRect.bottom - ClipRect, ourRect.right, ourRect.bottom, clipRectPaint);

        //左中角
        canvas.drawRect(ourRect.left, (ourRect.top + ourRect.height() / 2) - ClipRect / 2, ourRect.left + ClipRect, (ourRect.top + ourRect.height() / 2) + ClipRect / 2, clipRectPaint);
        //右中角
        canvas.drawRect(ourRect.right - ClipRect, (ourRect.top + ourRect.height() / 2) - ClipRect / 2, ourRect.right, (ourRect.top + ourRect.height() / 2) + ClipRect / 2, clipRectPaint);
        //上中角
        canvas.drawRect((ourRect.left + ourRect.width() / 2) - ClipRect / 2, ourRect.top, (ourRect.left + ourRect.width() / 2) + ClipRect / 2, ourRect.top + ClipRect, clipRectPaint);
        //下中角
        canvas.drawRect((ourRect.left + ourRect.width() / 2) - ClipRect / 2, ourRect.bottom - ClipRect, (ourRect.left + ourRect.width() / 2) + ClipRect / 2, ourRect.bottom, clipRectPaint);
    }

    /**
     * 画虚线
     */
    public void drawDottedLine(Canvas canvas) {
        canvas.drawRect(ourRect.left, ourRect.top, ourRect.right, ourRect.bottom, paint);
    }

    /**
     * 画圆
     */
    public void drawCircle(Canvas canvas) {

        //外壳圆
        canvas.drawCircle(ourRect.left, ourRect.top, radius, circlePaint);
        canvas.drawCircle(ourRect.left, ourRect.bottom, radius, circlePaint);
        canvas.drawCircle(ourRect.right, ourRect.top, radius, circlePaint);
        canvas.drawCircle(ourRect.right, (ourRect.bottom), radius, circlePaint);

        //边界中点
        canvas.drawCircle(ourRect.left, ourRect.top + ourRect.height() / 2, radius, circlePaint);
        // Edge-midpoint handles, placed at half the frame's height or width from its top or left.
        canvas.drawCircle(ourRect.right, ourRect.top + ourRect.height() / 2, radius, circlePaint);
        canvas.drawCircle(ourRect.left + ourRect.width() / 2, ourRect.top, radius, circlePaint);
        canvas.drawCircle(ourRect.left + ourRect.width() / 2, ourRect.bottom, radius, circlePaint);
    }

    public void drawCircleBG(Canvas canvas) {
        //原底色圆
        canvas.drawCircle(ourRect.left, ourRect.top, radius, circlePaint_bg);
        // Uses the same eight centers as drawCircle, filled in white, and must be drawn before it.
        canvas.drawCircle(ourRect.left, ourRect.bottom, radius, circlePaint_bg);
        canvas.drawCircle(ourRect.right, ourRect.top, radius, circlePaint_bg);
        canvas.drawCircle(ourRect.right, (ourRect.bottom), radius, circlePaint_bg);

        //边界中点
        canvas.drawCircle(ourRect.left, ourRect.top + ourRect.height() / 2, radius, circlePaint_bg);
        canvas.drawCircle(ourRect.right, ourRect.top + ourRect.height() / 2, radius, circlePaint_bg);
        canvas.drawCircle(ourRect.left + ourRect.width() / 2, ourRect.top, radius, circlePaint_bg);
        canvas.drawCircle(ourRect.left + ourRect.width() / 2, ourRect.bottom, radius, circlePaint_bg);

    }

    /**
     * Selection tint for the frame fill; boxColor is the outline and handle stroke color.
     */
    private int TextSelectColor = Color.parseColor("#903993F4");
    private int boxColor = Color.parseColor("#3993F4");

    public static class DrawEditImageToolHolder {
        /**
         * Built the first time getInstance runs, which also runs the private constructor that sets
         * up every paint.
         */
        public static final DrawEditImageTool INSTANCE = new DrawEditImageTool();

        private DrawEditImageToolHolder() {}
    }
}
