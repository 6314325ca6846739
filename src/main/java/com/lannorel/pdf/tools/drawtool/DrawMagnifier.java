/*
 * Draws a magnifier box holding the bitmap given to setBitmap, placed above the touch point x,y
 * and framed with a rounded outline. drawMagnifier draws only while showMagnifier is set, and
 * draws nothing until a bitmap has been given. The box is 280 by 140 by default and its size can
 * be changed through the setters.
 */
package com.lannorel.pdf.tools.drawtool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.lannorel.pdf.R;
import com.lannorel.pdf.view.PDFView;

public class DrawMagnifier {
    public int x, y;
    private int magW = 280;
    private int magH = 140;

    private Drawable PageCacheDrawable;
    private Bitmap PageCache;

    private Canvas canvas;
    private Bitmap bitmap;
    private RectF magClipperR;
    private float framew;
    private Drawable frameDrawable;

    public boolean showMagnifier = false;

    private Paint paint = new Paint();
    private Paint outLinePaint = new Paint();

    private DrawMagnifier() {
        outLinePaint.setStrokeWidth(1);
        outLinePaint.setAntiAlias(true);
        outLinePaint.setStyle(Paint.Style.STROKE);
    }

    public static DrawMagnifier getInstance() {
        return DrawMagnifierHolder.INSTANCE;
    }

    public void drawMagnifier(Canvas canvas, PDFView parent) {

        if(showMagnifier) {
            // Shifts the canvas by the negated scroll offsets while the box is drawn; the shift is
            // reversed at the end.
            canvas.translate(-parent.getCurrentXOffset(),-parent.getCurrentYOffset());

            framew = parent.getContext().getResources().getDimension(R.dimen.framew);
            // Centres the box on x, with its bottom edge magH/2 above y, using integer division;
            // e.g. x 500 and y 600 at the defaults give left 360, top 390, right 640 and bottom
            // 530.
            magClipperR = new RectF(
                    x - magW / 2,
                    y - magH * 3 / 2,
                    x - magW / 2 + magW,
                    y - magH * 3 / 2 + magH);

            if (bitmap != null) {
                // The bitmap is drawn at its own size from the box corner; only the outline
                // follows magW and magH.
                canvas.drawBitmap(bitmap, magClipperR.left, magClipperR.top, paint);
                canvas.drawRoundRect(magClipperR, framew, framew, outLinePaint);
            }

            canvas.translate(parent.getCurrentXOffset(),parent.getCurrentYOffset());

        }
    }

    public int getMagH() {
        return magH;
    }

    public int getMagW() {
        return magW;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setMagH(int magH) {
        this.magH = magH;
    }

    public void setMagW(int magW) {
        this.magW = magW;
    }

    public static class DrawMagnifierHolder {
        public static final DrawMagnifier INSTANCE = new DrawMagnifier();

        private DrawMagnifierHolder() {
        }
    }
}
