/*
 * Draws every annotation layer for a PDFView in two passes, each delegated to a per-kind
 * singleton. drawAnnotation runs the stored-annotation pass first, then the interactive pass:
 * selected fills, pen and marker paths, the eraser cursor, and other overlays. Because of that
 * order, the overlays land on top of the stored marks.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.lannorel.pdf.view.PDFView;

public class DrawAnnotationTool {
    public static class DrawAnnotationHolder {
        public static final DrawAnnotationTool INSTANCE = new DrawAnnotationTool();

        private DrawAnnotationHolder() {
        }
    }

    public Paint cursorPaint;
    public Paint waterPaint;
    private Paint paint;

    private int boxColor = Color.parseColor("#3993F4");

    private Paint selectBoxPaint;

    /**
     * Stored marks: highlight, underline and strike-through lists, the note, and area-highlight
     * outlines. A null view draws nothing.
     */
    private void drawAnnotationRect(Canvas canvas, PDFView pdfView) {
        if (null == pdfView) {
            return;
        }
        DrawHighlightTool.getInstance().drawList(canvas, pdfView);

        DrawUnderLineTool.getInstance().drawList(canvas, pdfView);

        DrawStrikeThroughTool.getInstance().drawList(canvas, pdfView);

        DrawNoteTool.getInstance().drawOne(canvas, pdfView);

        DrawAreaHighlightTool.getInstance().drawHighlight(canvas, pdfView);
    }

    /**
     * Interactive pass, in this order so later items cover earlier ones: selected annotation
     * fills, the note, pen and marker paths, the eraser cursor, the select-annotation and text
     * tools, and the area-highlight box.
     */
    private void drawAnnotationSelect(Canvas canvas, PDFView pdfView) {
        if (null == pdfView) {
            return;
        }
        DrawHighlightTool.getInstance().drawHighlight(canvas, pdfView);
        DrawUnderLineTool.getInstance().drawUnderline(canvas, pdfView);

        DrawStrikeThroughTool.getInstance().drawStrikeout(canvas, pdfView);

        // drawOne also runs in the first pass, so the note is drawn twice per frame.
        DrawNoteTool.getInstance().drawOne(canvas, pdfView);

        DrawPenTool.getInstance().drawPenPath(canvas, pdfView);

        DrawMarkPenTool.getInstance().drawPenPath(canvas, pdfView);

        DrawEraserV2Tool.getInstance().drawCanvas(canvas, pdfView);

        DrawSelectAnnotationTool.getInstance().drawCanvas(canvas, pdfView);

        DrawTextTool.getInstance().drawOne(canvas, pdfView);

        DrawAreaHighlightTool.getInstance().drawCanvas(canvas, pdfView);
    }

    public void drawAnnotation(Canvas canvas, PDFView pdfView) {

        drawAnnotationRect(canvas, pdfView);
        drawAnnotationSelect(canvas, pdfView);
    }

    /**
     * Dashed outline paint: 10 px dash, 10 px gap, stroke width 2, in the box color.
     */
    private DrawAnnotationTool() {
        if (null == paint) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10},  0));
            paint.setColor(boxColor);
            paint.setStrokeWidth(2);
        }
    }

    public static DrawAnnotationTool getInstance() {
        return DrawAnnotationHolder.INSTANCE;
    }
}
