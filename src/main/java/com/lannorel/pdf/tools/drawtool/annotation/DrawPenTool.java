/*
 * Called on each frame, it reads from PencilTaskTool the path being drawn and the selected
 * annotation's paths and box, all already in the canvas's space. The in-progress stroke reads its
 * colour and width from the pencil preferences on every call, so a setting changed mid-stroke
 * shows on the next frame. The selected strokes use selectPaint, whose colour and width the
 * setters change from outside. Both widths are kept unzoomed and multiplied by the zoom at draw
 * time.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.PencilTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

/**
 * Singleton that draws the pencil stroke being drawn, and the selected pencil annotation: its
 * strokes in its colour and width (the annotation itself is hidden meanwhile) inside a dashed
 * outline.
 */
public class DrawPenTool {
    /**
     * Colour and width of the selected annotation's strokes; the width is in unzoomed pixels.
     */
    private final Paint selectPaint;
    private final Paint boxPaint;
    /** the stroke being drawn */
    private final Paint strokePaint;

    public void drawPenPath(Canvas canvas, PDFView pdfView) {
        Path drawing = PencilTaskTool.getInstance().getDrawingPath(pdfView);
        if (drawing != null) {
            // The preference width goes through Util.toPxValue with the screen density, then is
            // multiplied by the zoom, so the preview grows and shrinks with the page.
            float dpi = Util.getDensityDPI(pdfView.getContext());
            float width = PDFViewPreferenceUtil.getAnnotationWidth(AnnotationMode.pencil.name(), Const.annotationPencilWidth);
            strokePaint.setColor(PDFViewPreferenceUtil.getAnnotationColor(AnnotationMode.pencil.name(), Const.annotationPencilColor));
            strokePaint.setStrokeWidth(Util.toPxValue(dpi, width) * pdfView.getZoom());
            canvas.drawPath(drawing, strokePaint);
        }
        // Without selected paths the method ends here, and the box below is not drawn either.
        List<Path> paths = PencilTaskTool.getInstance().getPointPaths(pdfView);
        if (paths == null) {
            return;
        }
        // Scaled on a copy so selectPaint keeps the unzoomed width for later frames: width 2 at
        // zoom 3 draws 6.
        Paint paint = new Paint(selectPaint);
        paint.setStrokeWidth(selectPaint.getStrokeWidth() * pdfView.getZoom());
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
        RectF rect = PencilTaskTool.getInstance().getOriginListRect();
        if (rect != null) {
            canvas.drawRect(rect, boxPaint);
        }
    }

    public void setSelectPaintColor(int color) {
        selectPaint.setColor(color);
    }

    public void setSelectPaintWidth(float width) {
        selectPaint.setStrokeWidth(width);
    }

    private DrawPenTool() {
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeCap(Paint.Cap.ROUND);
        selectPaint.setStrokeJoin(Paint.Join.ROUND);
        selectPaint.setColor(Color.RED);
        selectPaint.setStrokeWidth(2);
        // Copies the round caps and joins; colour and width are overwritten on every draw.
        strokePaint = new Paint(selectPaint);
        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        boxPaint.setColor(Color.parseColor("#3993F4"));
        boxPaint.setStrokeWidth(2);
    }

    public static DrawPenTool getInstance() {
        return DrawPenHolder.INSTANCE;
    }

    public static class DrawPenHolder {
        public static final DrawPenTool INSTANCE = new DrawPenTool();

        private DrawPenHolder() {
        }
    }
}
