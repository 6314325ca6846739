/*
 * Draws the underline annotation overlays that UnderlineTaskTool reports for a PDFView. drawList
 * outlines each annotation rectangle with a thin dashed stroke, and drawUnderline fills the
 * selected annotation's rectangles with a translucent fill of the same colour. Both paints are
 * built once by the private constructor of the single instance that getInstance returns.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.UnderlineTaskTool;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

public class DrawUnderLineTool {
    private Paint paint;
    private Paint selectBoxPaint;
    private int boxColor =  Color.parseColor("#3993F4");

    public void drawList(Canvas canvas, PDFView pdfView) {
        List<RectF> screenAnnotationListRect = UnderlineTaskTool.getInstance().getScreenAnnotationListRect(pdfView);
        // A null list draws nothing, and so does an empty one.
        if (screenAnnotationListRect == null) {
            return;
        }
        for (RectF rectF : screenAnnotationListRect) {
            canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom,paint);
        }
    }

    public void drawUnderline(Canvas canvas, PDFView pdfView) {
        // Rectangles come back in screen coordinates for this view, so they are drawn without any
        // transform.
        List<RectF> selectAnnotationRect = UnderlineTaskTool.getInstance().getSelectAnnotationRect(pdfView);
        if (selectAnnotationRect != null) {
            for (RectF rectF :selectAnnotationRect) {
                canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom,selectBoxPaint);
            }
        }
    }

    private DrawUnderLineTool() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // Dashes are drawn 10 px on and 10 px off, starting at the path's beginning.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            paint.setColor(boxColor);
            paint.setStrokeWidth(2);
        }

        if (selectBoxPaint == null) {
            selectBoxPaint = new Paint();
            selectBoxPaint.setAntiAlias(true);
            selectBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            selectBoxPaint.setColor(boxColor);
            // Alpha 140 out of 255 makes the selection fill roughly 55 % opaque.
            selectBoxPaint.setAlpha(140);
            selectBoxPaint.setStrokeWidth(2);
        }
    }

    /**
     * The holder class is initialised on the first call, so the instance is created then and only
     * once.
     */
    public static DrawUnderLineTool getInstance(){
        return DrawUnderLineTool.DrawUnderLineHolder.INSTANCE;
    }

    public static class DrawUnderLineHolder {
        public static final DrawUnderLineTool INSTANCE = new DrawUnderLineTool();

        private DrawUnderLineHolder() {}
    }
}
