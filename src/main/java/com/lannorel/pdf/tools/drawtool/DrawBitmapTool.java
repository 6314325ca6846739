/*
 * Paints the visible pages of a PDFView onto a canvas in three layers. First comes a plain
 * background rectangle for each page the render tool reports as visible, then the cached
 * thumbnails, then the cached page parts on top. Every draw method finds a page's on-screen origin
 * the same way: the layout manager's offset along the swipe axis plus a centering offset across
 * it. It translates the canvas there and translates back before returning, skipping any rectangle
 * lying wholly outside the view. One shared instance keeps the two Paint objects reused across
 * frames.
 */
package com.lannorel.pdf.tools.drawtool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.manager.BitmapCacheManager;
import com.lannorel.pdf.model.PagePart;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.tools.task.DocumentRenderTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;

import java.util.List;

public class DrawBitmapTool {

    /**
     * The fields have no initializers, so both paints are always created here, once, when the
     * holder builds the single instance.
     */
    private DrawBitmapTool() {
        if (paint == null) {
            paint = new Paint();
        }
        if (testPaint==null){
            testPaint = new Paint();
        }
    }
    /**
     * The holder class is initialized only on first use, and the JVM's class initialization
     * guarantees a single instance even under concurrent calls.
     */
    public static DrawBitmapTool getInstance() {
        return DrawBitmapHolder.INSTANCE;
    }

    public static class DrawBitmapHolder {
        public static final DrawBitmapTool INSTANCE = new DrawBitmapTool();

        private DrawBitmapHolder() {}
    }
    /**
     * Default-settings paint used only for drawing part bitmaps.
     */
    private Paint paint;
    /**
     * Fill paint for the background and foreground rectangles; its color is set again on every
     * call because both methods share it.
     */
    private Paint testPaint;

    /**
     * Draw a bitmap list
     */
    public void drawBitmaps(Canvas canvas, PDFView pdfView) {
        if (pdfView == null) return;
        BitmapCacheManager bitmapCacheManager = pdfView.bitmapCacheManager;
        DocumentRenderTool pageLoaderTool = pdfView.pageLoaderTool;
        if (pageLoaderTool != null) {
            List<DocumentRenderTool.RenderRange> visiblePage = pageLoaderTool.getVisiblePage(false);
            if (visiblePage != null && visiblePage.size() > 0) {
                for (DocumentRenderTool.RenderRange page : visiblePage) {
                    // Bounds of 0,0 to 1,1 are the whole page in page-relative units, so each
                    // visible page gets a full-page background under its bitmaps.
                    drawBackground(canvas,new RectF(0, 0, 1, 1),page.getPage(),pdfView);
                }
            }
        }

        // Backgrounds are still drawn when there is no cache manager; only the bitmap layers need
        // it.
        if (bitmapCacheManager == null) return;
        List<PagePart> thumbNails = bitmapCacheManager.getThumbnails();
        // Thumbnails go down before the page parts so the sharper parts drawn afterwards cover
        // them.
        for (PagePart thumbNail : thumbNails) {
            drawPart(canvas, thumbNail,pdfView);
        }
        List<PagePart> pageParts = bitmapCacheManager.getPageParts();
        for (PagePart part : pageParts) {
            drawPart(canvas, part,pdfView);
            // The edited part is drawn first, then the page's other parts are dropped from the
            // cache, and the flag is cleared so the removal runs only on the frame where the part
            // is first seen.
            if (part.isEdit()){
                // 此页存在编辑状态的part，移除除了编辑part外的part
                bitmapCacheManager.removePassivePart(part.getPage());
                part.setEdit(false);
            }
            // Pages are recorded only while an onDrawAll callback is registered, and the contains
            // check keeps each page number in the list at most once.
            if (pdfView.callbacks.getOnDrawAll() != null
                    && !pdfView.onDrawPagesNums.contains(part.getPage())) {
                pdfView.onDrawPagesNums.add(part.getPage());
            }
        }
    }

    /**
     * Draw a given PagePart on the canvas
     */
    private void drawPart(Canvas canvas, PagePart part , PDFView pdfView) {
        if (part==null||pdfView==null||pdfView.pdfLayoutManager==null){
            return;
        }
        // Can seem strange, but avoid lot of calls
        RectF pageRelativeBounds = part.getPageRelativeBounds();
        Bitmap renderedBitmap = part.getRenderedBitmap();

        // Drawing a recycled bitmap throws, so such parts are skipped rather than drawn.
        if (renderedBitmap == null || renderedBitmap.isRecycled()) {
            return;
        }
        SizeF size = pdfView.pdfLayoutManager.getPageSize(part.getPage());
        float pageOffSetY,pageOffSetX;
        // In vertical mode, pages stack along Y and narrower pages are centered in X. A page 500
        // wide in a layout whose widest page is 600 is shifted by half of the scaled 100-unit
        // difference. Horizontal mode swaps the axes.
        if (pdfView.isSwipeVertical()) {
            pageOffSetY = pdfView.pdfLayoutManager.getPageOffset(part.getPage(), pdfView.getZoom());
            pageOffSetX = pdfView.toCurrentScale(pdfView.pdfLayoutManager.getMaxPageWidth() - size.getWidth()) / 2;
        } else {
            pageOffSetX = pdfView.pdfLayoutManager.getPageOffset(part.getPage(), pdfView.getZoom());
            pageOffSetY = pdfView.toCurrentScale(pdfView.pdfLayoutManager.getMaxPageHeight() - size.getHeight()) / 2;
        }


        canvas.translate(pageOffSetX, pageOffSetY);
        // The source is the whole bitmap, which Canvas scales into dstRect.
        Rect srcRect = new Rect(0, 0, renderedBitmap.getWidth(), renderedBitmap.getHeight());
        // Part bounds are fractions of the page. A left of 0.5 on a page 400 wide starts 200 page
        // units in before scaling to the current zoom.
        float offsetX = pdfView.toCurrentScale(pageRelativeBounds.left * size.getWidth());
        float offsetY = pdfView.toCurrentScale(pageRelativeBounds.top * size.getHeight());
        float width = pdfView.toCurrentScale(pageRelativeBounds.width() * size.getWidth());
        float height = pdfView.toCurrentScale(pageRelativeBounds.height() * size.getHeight());


        // If we use float values for this rectangle, there will be
        // a possible gap between page parts, especially when
        // the zoom level is high.
        RectF dstRect = new RectF((int) offsetX, (int) offsetY, (int) (offsetX + width),
                (int) (offsetY + height));
        // Page origin in view coordinates: the page's layout offset plus the view's current scroll
        // offset, used only for the visibility test.
        float x = pageOffSetX + pdfView.getCurrentXOffset();
        float y = pageOffSetY + pdfView.getCurrentYOffset();
        // Check if bitmap is in the screen
        if (dstRect.left + x >= pdfView.getWidth() || x + dstRect.right <= 0 || dstRect.top + y >= pdfView.getHeight() || y + dstRect.bottom <= 0) {
            // The translation must be undone on this early exit as well, or every later part in
            // the frame would be drawn shifted.
            canvas.translate(-pageOffSetX, -pageOffSetY);
            return;
        }
        if (!renderedBitmap.isRecycled()) {
            canvas.drawBitmap(renderedBitmap, srcRect, dstRect, paint);

        }
        // Translate back the canvas position
        canvas.translate(-pageOffSetX, -pageOffSetY);
    }

    /**
     * Uses the same positioning and visibility test as drawPart, but fills the caller's
     * page-relative bounds with the core tool's background color instead of drawing a bitmap.
     */
    private void drawBackground(Canvas canvas, RectF pageRelativeBounds, int page , PDFView pdfView) {
        SizeF size = pdfView.pdfLayoutManager.getPageSize(page);
        float pageOffSetY,pageOffSetX;
        if (pdfView.isSwipeVertical()) {
            pageOffSetY = pdfView.pdfLayoutManager.getPageOffset(page, pdfView.getZoom());
            pageOffSetX = pdfView.toCurrentScale(pdfView.pdfLayoutManager.getMaxPageWidth() - size.getWidth()) / 2;
        } else {
            pageOffSetX = pdfView.pdfLayoutManager.getPageOffset(page, pdfView.getZoom());
            pageOffSetY = pdfView.toCurrentScale(pdfView.pdfLayoutManager.getMaxPageHeight() - size.getHeight()) / 2;
        }
        canvas.translate(pageOffSetX, pageOffSetY);
        LogTool.d("drawBitmap","pageRelativeBounds"+pageRelativeBounds.toString());
        float offsetX = pdfView.toCurrentScale(pageRelativeBounds.left * size.getWidth());
        float offsetY = pdfView.toCurrentScale(pageRelativeBounds.top * size.getHeight());
        LogTool.d("drawBitmap","offsetX"+offsetX);
        LogTool.d("drawBitmap","offsetY"+offsetY);
        float width = pdfView.toCurrentScale(pageRelativeBounds.width() * size.getWidth());
        float height = pdfView.toCurrentScale(pageRelativeBounds.height() * size.getHeight());
        LogTool.d("drawBitmap","width"+width);
        LogTool.d("drawBitmap","height"+height);
        // If we use float values for this rectangle, there will be
        // a possible gap between page parts, especially when
        // the zoom level is high.
        RectF dstRect = new RectF((int) offsetX, (int) offsetY, (int) (offsetX + width),
                (int) (offsetY + height));
        float x = pageOffSetX + pdfView.getCurrentXOffset();
        float y = pageOffSetY + pdfView.getCurrentYOffset();
        // Check if bitmap is in the screen
        if (dstRect.left + x >= pdfView.getWidth() || x + dstRect.right <= 0 || dstRect.top + y >= pdfView.getHeight() || y + dstRect.bottom <= 0) {
            canvas.translate(-pageOffSetX, -pageOffSetY);
            return;
        }
        // The color is read on each call, so a changed background color shows on the next frame.
        testPaint.setColor(PDFCoreTool.getInstance().getBackgroundColor());
        canvas.drawRect(dstRect, testPaint);

        // Translate back the canvas position
        canvas.translate(-pageOffSetX, -pageOffSetY);
    }

    /**
     * Positions and culls exactly like drawBackground, but paints a faint overlay of the
     * background color.
     */
    private void drawForeground(Canvas canvas, RectF pageRelativeBounds, int page , PDFView pdfView) {
        SizeF size = pdfView.pdfLayoutManager.getPageSize(page);
        float pageOffSetY,pageOffSetX;
        if (pdfView.isSwipeVertical()) {
            pageOffSetY = pdfView.pdfLayoutManager.getPageOffset(page, pdfView.getZoom());
            pageOffSetX = pdfView.toCurrentScale(pdfView.pdfLayoutManager.getMaxPageWidth() - size.getWidth()) / 2;
        } else {
            pageOffSetX = pdfView.pdfLayoutManager.getPageOffset(page, pdfView.getZoom());
            pageOffSetY = pdfView.toCurrentScale(pdfView.pdfLayoutManager.getMaxPageHeight() - size.getHeight()) / 2;
        }
        canvas.translate(pageOffSetX, pageOffSetY);
        LogTool.d("drawBitmap","pageRelativeBounds"+pageRelativeBounds.toString());
        float offsetX = pdfView.toCurrentScale(pageRelativeBounds.left * size.getWidth());
        float offsetY = pdfView.toCurrentScale(pageRelativeBounds.top * size.getHeight());
        LogTool.d("drawBitmap","offsetX"+offsetX);
        LogTool.d("drawBitmap","offsetY"+offsetY);
        float width = pdfView.toCurrentScale(pageRelativeBounds.width() * size.getWidth());
        float height = pdfView.toCurrentScale(pageRelativeBounds.height() * size.getHeight());
        LogTool.d("drawBitmap","width"+width);
        LogTool.d("drawBitmap","height"+height);
        // If we use float values for this rectangle, there will be
        // a possible gap between page parts, especially when
        // the zoom level is high.
        RectF dstRect = new RectF((int) offsetX, (int) offsetY, (int) (offsetX + width),
                (int) (offsetY + height));
        float x = pageOffSetX + pdfView.getCurrentXOffset();
        float y = pageOffSetY + pdfView.getCurrentYOffset();
        // Check if bitmap is in the screen
        if (dstRect.left + x >= pdfView.getWidth() || x + dstRect.right <= 0 || dstRect.top + y >= pdfView.getHeight() || y + dstRect.bottom <= 0) {
            canvas.translate(-pageOffSetX, -pageOffSetY);
            return;
        }
        testPaint.setColor(PDFCoreTool.getInstance().getBackgroundColor());
        // setAlpha has to follow setColor, because setColor replaces the alpha channel. For the
        // same reason, drawBackground's own setColor restores the color's alpha after this method
        // lowers it to 25 of 255.
        testPaint.setAlpha(25);
        canvas.drawRect(dstRect, testPaint);

        // Translate back the canvas position
        canvas.translate(-pageOffSetX, -pageOffSetY);
    }
}
