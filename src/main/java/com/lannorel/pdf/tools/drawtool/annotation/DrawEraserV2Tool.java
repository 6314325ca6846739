/*
 * Draws the eraser cursor while EraserTaskV2Tool reports it visible: an outer disk, a darker inner
 * disk and the current erase path. The current point is mapped to screen with
 * CommonTool.getScreenPoint. The radius is the eraser width times the task tool's scale factor for
 * this view. drawCanvas is the entry called by DrawAnnotationTool.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.task.annotation.EraserTaskV2Tool;
import com.lannorel.pdf.view.PDFView;

public class DrawEraserV2Tool {
    private Paint circlePaint;
    private Paint circlePaint_bg;
    private Paint circlePaintPath;
    private int boxColor = Color.parseColor("#9e9e9e");
    private int boxColorBg = Color.parseColor("#BFBDBD");
    public static class DrawEraserHolder {
        public static final DrawEraserV2Tool INSTANCE = new DrawEraserV2Tool();

        private DrawEraserHolder() {
        }
    }


    /**
     * Radius example: width 20 at scale 1.5 gives 30. That makes an outer disk of 30 in the
     * lighter gray and an inner disk of 20 in the darker gray, leaving a 10 px light ring.
     */
    public void drawEraser(Canvas canvas, PDFView pdfView) {
        if (EraserTaskV2Tool.getInstance().isShowEraser()) {
            float width = EraserTaskV2Tool.getInstance().getWidth();
            float scaleInfo = EraserTaskV2Tool.getInstance().getScaleInfo(pdfView);
            float radius = width * scaleInfo;
            PointF currentPoint = EraserTaskV2Tool.getInstance().getCurrentPoint();
            PointF screenPoint = CommonTool.getInstance().getScreenPoint(currentPoint, pdfView);

            canvas.drawCircle(screenPoint.x, screenPoint.y, radius, circlePaint_bg);
            canvas.drawCircle(screenPoint.x, screenPoint.y, radius - 10, circlePaint);
            // The path is drawn as returned, without the screen mapping the point gets; a null
            // path is skipped.
            Path currentPath = EraserTaskV2Tool.getInstance().getCurrentPath();
            if (null != currentPath) {
                canvas.drawPath(currentPath, circlePaintPath);
            }
        }
    }

    private DrawEraserV2Tool() {
        if (null == circlePaint) {
            circlePaint = new Paint();
        }
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(boxColor);
        if (null == circlePaint_bg) {
            circlePaint_bg = new Paint();
        }
        circlePaint_bg.setAntiAlias(true);
        circlePaint_bg.setStyle(Paint.Style.FILL);
        circlePaint_bg.setColor(boxColorBg);

        // Path paint: translucent light gray with round joins and caps. No stroke width is set
        // here.
        if (null == circlePaintPath) {
            circlePaintPath = new Paint();
        }
        circlePaintPath.setAntiAlias(true);
        circlePaintPath.setColor(boxColorBg);
        circlePaintPath.setAntiAlias(true);
        circlePaintPath.setDither(true);
        circlePaintPath.setStyle(Paint.Style.STROKE);
        circlePaintPath.setStrokeJoin(Paint.Join.ROUND);
        circlePaintPath.setStrokeCap(Paint.Cap.ROUND);
        // This must follow setColor, because setColor also sets alpha from the color's full-alpha
        // value and would undo it.
        circlePaintPath.setAlpha(60);
    }

    public static DrawEraserV2Tool getInstance() {
        return DrawEraserV2Tool.DrawEraserHolder.INSTANCE;
    }

    public void drawCanvas(Canvas canvas, PDFView pdfView) {
        drawEraser(canvas, pdfView);
    }

    /**
     * Returns the shared paint object itself, so a caller's changes also change how drawEraser
     * strokes the path.
     */
    public Paint getCirclePaintPath(){
        return circlePaintPath;
    }
}
