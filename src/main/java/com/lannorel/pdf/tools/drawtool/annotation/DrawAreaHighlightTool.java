/*
 * Draws area highlights from screen rectangles supplied by AreaHighLightTaskTool. drawHighlight
 * outlines each stored highlight, and drawCanvas draws the task tool's current show rect as a
 * tinted rounded box with a border. Rectangles are used as returned, with no zoom or offset
 * applied here.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.AreaHighLightTaskTool;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

public class DrawAreaHighlightTool {

    private Paint circlePaint;
    private Paint circlePaint_bg;
    private int boxColor = Color.parseColor("#3993F4");
    /**
     * Alpha 0x90 of 255 leaves the fill about 56% opaque, so the page shows through.
     */
    private int TextSelectColor = Color.parseColor("#903993F4");
    private Paint selectBoxPaint;

    /**
     * A null or empty rect (zero or negative width or height) is skipped. Otherwise the fill goes
     * first and the 4 px border second, so the border sits on top; corner radius is 10.
     */
    public void drawCanvas(Canvas canvas, PDFView pdfView) {
        RectF showRect = AreaHighLightTaskTool.getInstance().getShowRect(pdfView);

        if (null == showRect || showRect.isEmpty()) {
            return;
        }

        canvas.drawRoundRect(showRect, 10, 10, circlePaint);
        canvas.drawRoundRect(showRect, 10, 10, circlePaint_bg);
    }

    /**
     * Each rect gets a 4 px outline with no fill; a null or empty list draws nothing.
     */
    public void drawHighlight(Canvas canvas, PDFView pdfView) {

        List<RectF> screenAnnotationRect = AreaHighLightTaskTool.getInstance().getScreenAnnotationListRect(pdfView);
        if(null == screenAnnotationRect){
            return ;
        }
        for (RectF rectF : screenAnnotationRect) {
            canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, selectBoxPaint);
        }
    }

    /**
     * Three paints: a translucent fill and a 4 px border for the show rect, plus a 4 px outline
     * for stored highlights.
     */
    private DrawAreaHighlightTool() {
        if (null == circlePaint) {
            circlePaint = new Paint();
        }

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(TextSelectColor);
        if (null == circlePaint_bg) {
            circlePaint_bg = new Paint();
        }

        circlePaint_bg.setAntiAlias(true);
        circlePaint_bg.setStyle(Paint.Style.STROKE);
        circlePaint_bg.setStrokeWidth(4);
        circlePaint_bg.setColor(boxColor);

        if (null == selectBoxPaint) {
            selectBoxPaint = new Paint();
            selectBoxPaint.setAntiAlias(true);
            selectBoxPaint.setStyle(Paint.Style.STROKE);
            selectBoxPaint.setColor(boxColor);
            selectBoxPaint.setStrokeWidth(4);
        }
    }

    public static DrawAreaHighlightTool getInstance() {
        return DrawAreaHighlightTool.DrawHighlightHolder.INSTANCE;
    }

    public static class DrawHighlightHolder {
        public static final DrawAreaHighlightTool INSTANCE = new DrawAreaHighlightTool();

        private DrawHighlightHolder() {
        }
    }
}
