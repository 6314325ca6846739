/*
 * Draws text-highlight annotations from rectangles that HighLightTaskTool supplies for the current
 * view. drawList outlines every highlight with a dashed blue box, and drawHighlight fills the
 * selected highlight's rectangles with translucent blue. Rectangles are drawn as given, with no
 * coordinate conversion here.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.HighLightTaskTool;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

public class DrawHighlightTool {

    private Paint paint;
    private int boxColor = Color.parseColor("#3993F4");

    private Paint selectBoxPaint;

    /**
     * Fills each selected rect; a null list is skipped.
     */
    public void drawHighlight(Canvas canvas, PDFView pdfView) {
        List<RectF> selectAnnotationRect = HighLightTaskTool.getInstance().getSelectAnnotationRect(pdfView);

        if (null == selectAnnotationRect) {
            return;
        }

        for (RectF rectF : selectAnnotationRect) {
            canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, selectBoxPaint);
        }
    }

    /**
     * Dashed 2 px outline (10 px dash, 10 px gap) around each rect; a null or empty list draws
     * nothing.
     */
    public void drawList(Canvas canvas, PDFView pdfView) {
        List<RectF> screenAnnotationRect = HighLightTaskTool.getInstance().getScreenAnnotationListRect(pdfView);

        if (null == screenAnnotationRect) {
            return;
        }

        for (RectF rectF : screenAnnotationRect) {
            canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, paint);
        }
    }

    private DrawHighlightTool() {
        if (null == paint) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10},  0));
            paint.setColor(boxColor);
            paint.setStrokeWidth(2);
        }

        if (null == selectBoxPaint) {
            selectBoxPaint = new Paint();
            selectBoxPaint.setAntiAlias(true);
            selectBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            selectBoxPaint.setColor(boxColor);
            // Alpha 140 of 255 (about 55%) must come after setColor, which would otherwise reset
            // it to the color's full alpha.
            selectBoxPaint.setAlpha(140);
            selectBoxPaint.setStrokeWidth(2);
        }
    }

    public static DrawHighlightTool getInstance() {
        return DrawHighlightHolder.INSTANCE;
    }

    /**
     * INSTANCE is created once, when this holder class is first loaded.
     */
    public static class DrawHighlightHolder {
        public static final DrawHighlightTool INSTANCE = new DrawHighlightTool();

        private DrawHighlightHolder() {
        }
    }
}
