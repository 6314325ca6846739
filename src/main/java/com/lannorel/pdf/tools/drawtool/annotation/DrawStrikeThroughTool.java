/*
 * Has two drawing entry points, and each fetches the selected strike-out's boxes from
 * StrikeThroughTaskTool for the view. drawList outlines each box with a dashed stroke, and
 * drawStrikeout draws a line along each box's vertical middle. Callers choose which to call and in
 * what order, and both draw nothing when there are no boxes.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.StrikeThroughTaskTool;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

/**
 * Singleton that draws the selected strike-out: a dashed outline around each of its boxes, and a
 * translucent line through their middle.
 */
public class DrawStrikeThroughTool {
    private Paint paint;
    private Paint selectLinePaint;
    private int boxColor = Color.parseColor("#3993F4");

    public void drawList(Canvas canvas, PDFView pdfView) {
        List<RectF> rects = StrikeThroughTaskTool.getInstance().getScreenAnnotationListRect(pdfView);
        // A null list ends the call; an empty one simply draws nothing.
        if (rects == null) {
            return;
        }
        for (RectF rectF : rects) {
            canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, paint);
        }
    }

    public void drawStrikeout(Canvas canvas, PDFView pdfView) {
        List<RectF> rects = StrikeThroughTaskTool.getInstance().getScreenAnnotationListRect(pdfView);
        if (rects == null) {
            return;
        }
        for (RectF rectF : rects) {
            // The line spans from the box's left to its right edge at centerY: a box from top 100
            // to bottom 120 gets its line at 110.
            canvas.drawLine(rectF.left, rectF.centerY(), rectF.right, rectF.centerY(), selectLinePaint);
        }
    }

    private DrawStrikeThroughTool() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        paint.setColor(boxColor);
        paint.setStrokeWidth(2);

        selectLinePaint = new Paint();
        selectLinePaint.setAntiAlias(true);
        selectLinePaint.setColor(boxColor);
        // Set after setColor, which would reset it; 140 of 255 makes the line about 55% opaque.
        selectLinePaint.setAlpha(140);
        selectLinePaint.setStrokeWidth(4);
    }

    public static DrawStrikeThroughTool getInstance() {
        return DrawStrikeThroughHolder.INSTANCE;
    }

    public static class DrawStrikeThroughHolder {
        public static final DrawStrikeThroughTool INSTANCE = new DrawStrikeThroughTool();

        private DrawStrikeThroughHolder() {
        }
    }
}
