/*
 * Highlights search hits. drawRect copies the hit list from SearchTextTaskTool, keeps only hits on
 * the view's selected page and fills each hit rectangle after mapping it from page space with zoom
 * and page offsets. The DARKEN transfer mode keeps the darker of the fill and the pixel beneath
 * for each channel, so dark text under a hit stays dark.
 */
package com.lannorel.pdf.tools.drawtool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.lannorel.pdf.model.SearchText;
import com.lannorel.pdf.tools.task.SearchTextTaskTool;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

public class DrawSearchTextTool {
    private Paint paint ;
    private int TextSelectColor = Color.parseColor("#77fadb08");

    private DrawSearchTextTool() {
        if (paint == null)
            paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TextSelectColor);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        paint.setTextSize(19);
    }

    public static DrawSearchTextTool getInstance() {
        return DrawSearchTextHolder.INSTANCE;
    }

    public void drawRect(Canvas canvas, PDFView parent) {
        // Loops over a copy, so changes to the shared list during the loop do not disturb the
        // loop.
        List<SearchText> searchTexts = new ArrayList<>(SearchTextTaskTool.getInstance().searchTexts);

        float zoom = parent.getZoom();

        if (searchTexts.size() > 0) {
            for (SearchText searchText : searchTexts) {

                if(searchText.getPage() != parent.getSelectPage())
                    continue;

                float pageY = parent.pdfLayoutManager.getPageOffset(searchText.getPage(), zoom);
                float pageX = parent.pdfLayoutManager.getSecondaryPageOffset(searchText.getPage(), zoom);

                List<RectF> rectFS = searchText.getRectF();

                boolean swipeVertical = parent.isSwipeVertical();
                // Vertical swipe maps x with pageX and y with pageY, and horizontal swipe swaps
                // them; e.g. top 10 at zoom 1.5 with pageY 200 becomes 215 in vertical mode.
                for (RectF rectF : rectFS) {
                    if (rectF == null) continue;
                    if (swipeVertical) {
                        canvas.drawRect(rectF.left * zoom + pageX, rectF.top * zoom + pageY, rectF.right * zoom + pageX, rectF.bottom * zoom + pageY, paint);
                    } else {
                        canvas.drawRect(rectF.left * zoom + pageY, rectF.top * zoom + pageX, rectF.right * zoom + pageY, rectF.bottom * zoom + pageX, paint);
                    }
                }
            }
        }
    }

    public static class DrawSearchTextHolder {
        public static final DrawSearchTextTool INSTANCE = new DrawSearchTextTool();
        private DrawSearchTextHolder() {
        }
    }
}
