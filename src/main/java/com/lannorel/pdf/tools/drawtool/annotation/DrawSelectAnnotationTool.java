/*
 * Reads two rects from SelectAnnotationTool on each call and draws only those that are present and
 * non-empty. The drag band is filled with a light translucent blue, then the selection box is
 * drawn dashed on top of it. The band is used as the task tool returns it, while the box is
 * computed for the given view.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.SelectAnnotationTool;
import com.lannorel.pdf.view.PDFView;

/**
 * Singleton that draws the band being dragged to select annotations, and the box around the
 * annotations selected.
 */
public class DrawSelectAnnotationTool {
    private final Paint bandPaint;
    private final Paint boxPaint;

    public void drawCanvas(Canvas canvas, PDFView pdfView) {
        RectF band = SelectAnnotationTool.getInstance().getRectF();
        // isEmpty is true for zero width or height, so a tap with no drag, whose band has no size,
        // draws nothing.
        if (band != null && !band.isEmpty()) {
            canvas.drawRect(band, bandPaint);
        }
        RectF box = SelectAnnotationTool.getInstance().getShowRect(pdfView);
        if (box != null && !box.isEmpty()) {
            canvas.drawRect(box, boxPaint);
        }
    }

    private DrawSelectAnnotationTool() {
        int color = Color.parseColor("#3993F4");
        bandPaint = new Paint();
        bandPaint.setStyle(Paint.Style.FILL);
        bandPaint.setColor(color);
        // setAlpha must follow setColor, which replaces the alpha with the colour's own, opaque
        // here; 40 of 255 leaves the fill faint.
        bandPaint.setAlpha(40);
        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        boxPaint.setColor(color);
        boxPaint.setStrokeWidth(2);
    }

    public static DrawSelectAnnotationTool getInstance() {
        return DrawSelectAnnotationHolder.INSTANCE;
    }

    public static class DrawSelectAnnotationHolder {
        public static final DrawSelectAnnotationTool INSTANCE = new DrawSelectAnnotationTool();

        private DrawSelectAnnotationHolder() {
        }
    }
}
