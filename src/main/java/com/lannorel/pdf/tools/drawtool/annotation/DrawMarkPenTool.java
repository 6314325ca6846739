/*
 * Draws marker pen state on the view's canvas, reading it from MarkerPenTaskTool on each call to
 * drawPenPath. Strokes still being drawn are painted each with its own paint. The selected
 * annotation's paths share selectPaint, with a dashed box around them when the task tool reports
 * one. The setters change selectPaint's colour, width and alpha from outside; its width stays in
 * unzoomed pixels and is scaled by the zoom only on a copy at draw time.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.MarkerPenTaskTool;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

/**
 * Singleton that draws marker pen strokes: the ones being drawn (until the page renders them
 * from the annotation), and the selected marker annotation with its outline. It also makes the
 * paint each new stroke is drawn with.
 */
public class DrawMarkPenTool {
    /**
     * Template for the selected annotation's strokes; its width is unzoomed, see drawPenPath.
     */
    private final Paint selectPaint;
    private final Paint boxPaint;

    public void drawPenPath(Canvas canvas, PDFView pdfView) {
        MarkerPenTaskTool tool = MarkerPenTaskTool.getInstance();
        List<Object[]> strokes = tool.getDrawPaths(pdfView);
        if (strokes != null) {
            for (Object[] stroke : strokes) {
                // Each entry is read as {Path, Paint, ...}, so each stroke keeps its own paint;
                // later elements are ignored here.
                canvas.drawPath((Path) stroke[0], (Paint) stroke[1]);
            }
        }
        List<Path> selected = tool.getPointPaths(pdfView);
        if (selected != null) {
            // Scaled on a copy so selectPaint keeps its unzoomed width: width 10 at zoom 2 draws
            // 20 wide, and the next frame at zoom 1 draws 10 again.
            Paint paint = new Paint(selectPaint);
            paint.setStrokeWidth(selectPaint.getStrokeWidth() * pdfView.getZoom());
            for (Path path : selected) {
                canvas.drawPath(path, paint);
            }
            // The box rect is asked for only when the rect info is present.
            RectF rect = tool.getOriginListRectInfo() == null ? null : tool.getOriginListRect();
            if (rect != null) {
                canvas.drawRect(rect, boxPaint);
            }
        }
    }

    /**
     * @return a new stroke paint; the caller sets colour, width and alpha
     */
    public Paint getNewPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public void setSelectPaintColor(int color) {
        // setColor replaces the alpha with the colour's own, so the alpha set by
        // setSelectPaintAlpha is saved first and put back after.
        int alpha = selectPaint.getAlpha();
        selectPaint.setColor(color);
        selectPaint.setAlpha(alpha);
    }

    public void setSelectPaintWidth(float width) {
        selectPaint.setStrokeWidth(width);
    }

    /**
     * @param alpha opacity from 0 to 1
     */
    public void setSelectPaintAlpha(float alpha) {
        // Rounds to the nearest step: 0.5 gives 127.5 + 0.5 = 128, and 1 gives 255.
        selectPaint.setAlpha((int) (alpha * 255 + 0.5f));
    }

    private DrawMarkPenTool() {
        selectPaint = getNewPaint();
        selectPaint.setColor(Color.YELLOW);
        selectPaint.setStrokeWidth(10);
        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        boxPaint.setColor(Color.parseColor("#3993F4"));
        boxPaint.setStrokeWidth(2);
    }

    public static DrawMarkPenTool getInstance() {
        return DrawMarkPenHolder.INSTANCE;
    }

    public static class DrawMarkPenHolder {
        public static final DrawMarkPenTool INSTANCE = new DrawMarkPenTool();

        private DrawMarkPenHolder() {
        }
    }
}
