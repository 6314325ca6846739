/*
 * Draws the selected note on each call: the bitmap NoteTaskTool holds is stretched into the rect
 * that tool reports, then the dashed outline is drawn over it. Nothing is drawn while
 * getAnnotate() returns 0, the bitmap is null or recycled, or there is no rect.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lannorel.pdf.tools.task.annotation.NoteTaskTool;
import com.lannorel.pdf.view.PDFView;

/**
 * Singleton that draws the selected note: the snapshot NoteTaskTool took of it, where it is being
 * dragged to, inside a dashed outline.
 */
public class DrawNoteTool {
    private final Paint paint;
    private final Paint bitmapPaint;

    public void drawOne(Canvas canvas, PDFView pdfView) {
        NoteTaskTool note = NoteTaskTool.getInstance();
        Bitmap bitmap = note.getBitmap();
        // Canvas cannot draw a recycled bitmap, so it is checked here as well as null.
        if (note.getAnnotate() == 0 || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        RectF rect = note.getOriginListRect();
        if (rect == null) {
            return;
        }
        // A null source rect takes the whole bitmap and scales it to fill rect; the filter flag on
        // bitmapPaint smooths that scaling.
        canvas.drawBitmap(bitmap, null, rect, bitmapPaint);
        canvas.drawRect(rect, paint);
    }

    private DrawNoteTool() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        paint.setColor(Color.parseColor("#3993F4"));
        paint.setStrokeWidth(2);
        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    public static DrawNoteTool getInstance() {
        return DrawNoteHolder.INSTANCE;
    }

    public static class DrawNoteHolder {
        public static final DrawNoteTool INSTANCE = new DrawNoteTool();

        private DrawNoteHolder() {
        }
    }
}
