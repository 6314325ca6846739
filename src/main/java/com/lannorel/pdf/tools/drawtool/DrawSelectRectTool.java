/*
 * Draws the current text selection over a PDF page, plus a teardrop drag handle at each end, and
 * records where those handles sit so touch code can hit-test them. drawRect calls drawSelect,
 * which reads the selection rectangles and page index from SelectTextTaskTool. It maps each page
 * rectangle to canvas space with the view's zoom and page offsets, then passes the first rectangle
 * to drawLeft and the last to drawRight. The two handle rects are shared state: each draw replaces
 * them, clean empties them, and the getters hand them out.
 */
package com.lannorel.pdf.tools.drawtool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.task.SelectTextTaskTool;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

public class DrawSelectRectTool {

    private Paint mPaint;

    /**
     * Selection fill: the color's alpha is 0x90 (144 of 255), and DARKEN keeps the darker of box
     * and page in each channel, so dark text under the box stays visible.
     */
    private Paint paint;
    private int TextSelectColor = Color.parseColor("#903993F4");
    private int mCursorHandleSize;
    /**
     * Sideways shift of each handle shape inside its translated frame, in raw pixels; unlike the
     * radius it is not scaled by screen density.
     */
    private int mPadding = 25;
    private int mCircleRadius;
    private float mCursorHandleSizeInDp = 24f;
    /**
     * Handle hit areas. Each draw replaces them with a new object, so a reference taken earlier
     * does not see later updates.
     */
    private RectF leftHandle = new RectF();
    private RectF rightHandle = new RectF();
    private int mCursorHandleColor = 0xFF1379D6;// 手柄颜色

    /**
     * After this, contains() on either rect returns false until a draw with non-empty end
     * rectangles fills them again.
     */
    public void clean() {
        leftHandle.setEmpty();
        rightHandle.setEmpty();
    }

    /**
     * INSTANCE is built when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class DrawSelectRectHolder {
        public static final DrawSelectRectTool INSTANCE = new DrawSelectRectTool();

        private DrawSelectRectHolder() {
        }
    }

    /**
     * Start handle below the first rectangle's bottom-left corner. With radius 24 and the corner
     * at x 100, the canvas moves to x 28 and the circle centre lands at 28+25+24 = 77. The square
     * 77..101 (y 0..24) points toward the corner. The hit rect spans x 52..100 and 48 px down,
     * then is shifted by the offsets.
     */
    private void drawLeft(Canvas canvas, RectF rectF_left, float zoom, float secondaryPageOffset, float pageOffset, boolean isSwipeVertical, float xOffset, float yOffset) {
        if (isSwipeVertical) {
            canvas.translate(rectF_left.left * zoom + secondaryPageOffset - 3 * mCircleRadius, rectF_left.bottom * zoom + pageOffset);
            canvas.drawCircle(mPadding + mCircleRadius, mCircleRadius, mCircleRadius, mPaint);
            canvas.drawRect(mCircleRadius + mPadding, 0, 2 * mCircleRadius + mPadding, mCircleRadius, mPaint);
            // Undo the translation so the right handle and later tools draw in the unshifted
            // frame.
            canvas.translate(-(rectF_left.left * zoom + secondaryPageOffset - 3 * mCircleRadius), -(rectF_left.bottom * zoom + pageOffset));
            // The hit rect adds the current x and y offsets, which the drawing coordinates leave
            // out.
            leftHandle = new RectF(rectF_left.left * zoom + secondaryPageOffset - mCircleRadius * 2 + xOffset, rectF_left.bottom * zoom + pageOffset +yOffset, rectF_left.left * zoom + secondaryPageOffset +xOffset, rectF_left.bottom * zoom + pageOffset+2 * mCircleRadius +yOffset);
        } else {
            canvas.translate(rectF_left.left * zoom + pageOffset - 3 * mCircleRadius, rectF_left.bottom * zoom + secondaryPageOffset);
            canvas.drawCircle(mPadding + mCircleRadius, mCircleRadius, mCircleRadius, mPaint);
            canvas.drawRect(mCircleRadius + mPadding, 0, 2 * mCircleRadius + mPadding, mCircleRadius, mPaint);
            canvas.translate(-(rectF_left.left * zoom + pageOffset - 3 * mCircleRadius), -(rectF_left.bottom * zoom + secondaryPageOffset));
            leftHandle = new RectF(rectF_left.left * zoom + pageOffset - mCircleRadius *2 +xOffset, rectF_left.bottom * zoom + secondaryPageOffset  +yOffset, rectF_left.left * zoom + pageOffset + xOffset, rectF_left.bottom * zoom + secondaryPageOffset  +2 * mCircleRadius +yOffset);
        }
    }

    private void drawLine(Canvas canvas,PDFView pdfView){
        List<PointF> caretPositionEnd = SelectTextTaskTool.getInstance().getCaretPositionEnd();
        List<PointF> caretPositionStart = SelectTextTaskTool.getInstance().getCaretPositionStart();
        List<PointF> screenPointStart = CommonTool.getInstance().getScreenPoint(caretPositionStart, pdfView);
        List<PointF> screenPointEnd = CommonTool.getInstance().getScreenPoint(caretPositionEnd, pdfView);
        int size = screenPointStart.size();
        if (size>0&&screenPointEnd.size()>0) {
            PointF pointFStart_end = screenPointStart.get(1);
            PointF pointFStart_start = screenPointStart.get(0);
            PointF pointFEnd_end = screenPointEnd.get(1);
            PointF pointF_end_start = screenPointEnd.get(0);

            LogTool.d("drawLine","startPointDocStart "+pointFStart_start.toString());
            LogTool.d("drawLine","startPointDocEnd "+pointFStart_end.toString());
            LogTool.d("drawLine","endPointDocStart "+pointF_end_start.toString());
            LogTool.d("drawLine","endPointDocEnd "+pointFEnd_end.toString());

            canvas.drawLine(pointFStart_start.x, pointFStart_start.y, pointFStart_end.x, pointFStart_end.y, mPaint);
            canvas.drawLine(pointF_end_start.x, pointF_end_start.y, pointFEnd_end.x, pointFEnd_end.y, mPaint);
        }
    }

    /**
     * End handle below the last rectangle's bottom-right corner. With radius 24 and the corner at
     * x 300, the canvas moves to 276 and the circle centre lands at 325. The square 301..325
     * points back toward the corner, and the hit rect spans x 300..348.
     */
    private void drawRight(Canvas canvas, RectF rectF_right, float zoom, float secondaryPageOffset, float pageOffset, boolean isSwipeVertical, float xOffset, float yOffset) {
        if (isSwipeVertical) {
            canvas.translate(rectF_right.right * zoom + secondaryPageOffset - mCircleRadius, rectF_right.bottom * zoom + pageOffset);
            canvas.drawCircle(mPadding + mCircleRadius, mCircleRadius, mCircleRadius, mPaint);
            canvas.drawRect(mPadding, 0, mPadding + mCircleRadius, mCircleRadius, mPaint);
            // Restore the canvas before anything else is drawn.
            canvas.translate(-(rectF_right.right * zoom + secondaryPageOffset - mCircleRadius), -(rectF_right.bottom * zoom + pageOffset));
            rightHandle = new RectF(rectF_right.right * zoom + secondaryPageOffset  +xOffset, rectF_right.bottom * zoom + pageOffset  +yOffset, rectF_right.right * zoom + secondaryPageOffset  +2 * mCircleRadius +xOffset, rectF_right.bottom * zoom + pageOffset  +2 * mCircleRadius +yOffset);
        } else {
            canvas.translate(rectF_right.right * zoom + pageOffset - mCircleRadius, rectF_right.bottom * zoom + secondaryPageOffset);
            canvas.drawCircle(mPadding + mCircleRadius, mCircleRadius, mCircleRadius, mPaint);
            canvas.drawRect(mPadding, 0, mPadding + mCircleRadius, mCircleRadius, mPaint);
            canvas.translate(-(rectF_right.right * zoom + pageOffset - mCircleRadius), -(rectF_right.bottom * zoom + secondaryPageOffset));
            rightHandle = new RectF(rectF_right.right * zoom + pageOffset  +xOffset, rectF_right.bottom * zoom + secondaryPageOffset  +yOffset, rectF_right.right * zoom + pageOffset  +2 * mCircleRadius +xOffset, rectF_right.bottom * zoom + secondaryPageOffset  +2 * mCircleRadius +yOffset);
        }
    }


    /**
     * Each coordinate becomes value*zoom plus an offset. In vertical mode x uses the secondary
     * offset and y the page offset; horizontal mode swaps them. For example, zoom 2 with offsets
     * 10 (secondary) and 500 (page) maps left 40, top 30 to (90, 560).
     */
    private void drawSelect(Canvas canvas, PDFView pdfView) {
        mCursorHandleSize = Util.dp2px(pdfView.getContext(), mCursorHandleSizeInDp);
        mCircleRadius = mCursorHandleSize / 2;
        float zoom = pdfView.getZoom();
        // Every rectangle uses the offsets of selectCharPage, so the whole selection is placed
        // relative to that one page.
        float pageOffset = pdfView.pdfLayoutManager.getPageOffset(SelectTextTaskTool.getInstance().selectCharPage, zoom);
        float secondaryPageOffset = pdfView.pdfLayoutManager.getSecondaryPageOffset(SelectTextTaskTool.getInstance().selectCharPage,zoom);
        boolean isSwipeVertical = pdfView.isSwipeVertical();
        //画选出选择框
        List<RectF> selectRectList = new ArrayList<>(SelectTextTaskTool.getInstance().getOriginSelectRectF());

        // Loops over a copy, so the loop and the first/last lookups see the same list; null
        // entries are skipped.
        for (RectF rectF : selectRectList) {
            if (null == rectF) {
                continue;
            }
            if (isSwipeVertical) {
                canvas.drawRect(rectF.left * zoom + secondaryPageOffset, rectF.top * zoom + pageOffset, rectF.right * zoom + secondaryPageOffset, rectF.bottom * zoom + pageOffset, paint);
            } else {
                canvas.drawRect(rectF.left * zoom + pageOffset, rectF.top * zoom + secondaryPageOffset, rectF.right * zoom + pageOffset, rectF.bottom * zoom + secondaryPageOffset, paint);
            }
        }

        // With no rectangles, no handles are drawn and the hit rects keep their previous values.
        int size = selectRectList.size();
        if (size > 0) {
            RectF rectF_start = selectRectList.get(0);
            RectF rectF_end = selectRectList.get(size - 1);

            // The boxes are drawn regardless; handles and hit rects are updated only when both end
            // rectangles exist and are non-empty.
            if (null != rectF_start && !rectF_start.isEmpty() && null != rectF_end && !rectF_end.isEmpty()) {
                //画出拖动选择的 左右两边的选择消滑块
                float xOffset = pdfView.getCurrentXOffset();
                float yOffset = pdfView.getCurrentYOffset();
                drawLeft(canvas, rectF_start, zoom, secondaryPageOffset, pageOffset, isSwipeVertical, xOffset, yOffset);
                drawRight(canvas, rectF_end, zoom, secondaryPageOffset, pageOffset, isSwipeVertical, xOffset, yOffset);
            }
        }

    }

    private DrawSelectRectTool() {
        if (null == paint) {
            paint = new Paint();
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TextSelectColor);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        paint.setTextSize(19);

        // Default fill style, so the circle and square come out solid.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mCursorHandleColor);
        mPaint.setStrokeWidth(10);
    }

    public static DrawSelectRectTool getInstance() {
        return DrawSelectRectTool.DrawSelectRectHolder.INSTANCE;
    }


    public void drawRect(Canvas canvas, PDFView pdfView) {
        drawSelect(canvas, pdfView);
    }

    /**
     * Empty before the first handle draw and after clean.
     */
    public RectF getLeftHandleRect() {
        return leftHandle;
    }

    public RectF getRightHandleRect() {
        return rightHandle;
    }

}
