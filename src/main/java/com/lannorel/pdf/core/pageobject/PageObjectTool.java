package com.lannorel.pdf.core.pageobject;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;

/**
 * Image objects of a page for the image tools, over the PageObject natives. Boxes and points
 * passed in are in PDF space; boxes come back in device pixels through a render matrix.
 */
public class PageObjectTool {

    private final PageObject pageObject = PageObject.getPageObjectInstance();

    public static class PageObjectToolHolder {
        public static final PageObjectTool INSTANCE = new PageObjectTool();

        private PageObjectToolHolder() {
        }
    }

    private PageObjectTool() {
    }

    public static PageObjectTool getInstance() {
        return PageObjectToolHolder.INSTANCE;
    }

    /**
     * Puts the image file on the page, centred, at its size for the dpi (at most the page size).
     *
     * @return the new object, 0 when the page or image cannot be read
     */
    public long addImage(PDFDocument document, PDFLayoutManager layoutManager, int page, String imagePath, float dpi) {
        long pageHandle = PDFCoreTool.getInstance().getSelectPageInfo(document, page, true).nativePagesPtr;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (pageHandle == 0 || options.outWidth <= 0 || options.outHeight <= 0) {
            return 0;
        }
        SizeF pagePoints = layoutManager.originalPageSizes.get(page);
        float width = options.outWidth * 72f / dpi;
        float height = options.outHeight * 72f / dpi;
        float scale = Math.min(1, Math.min(pagePoints.getWidth() / width, pagePoints.getHeight() / height));
        width *= scale;
        height *= scale;
        SizeF pageSize = layoutManager.pageSizes.get(page);
        long matrix = PDFCoreTool.getInstance().getRenderMatrix(document, page, 0, 0, (int) pageSize.getWidth(), (int) pageSize.getHeight());
        PointF center = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix,
                new PointF(pageSize.getWidth() / 2, pageSize.getHeight() / 2), true);
        PDFCoreTool.getInstance().releaseMatrix(matrix);
        if (center == null) {
            return 0;
        }
        return pageObject.addImageObject(pageHandle, imagePath, center.x - width / 2, center.y + height / 2,
                center.x + width / 2, center.y - height / 2);
    }

    /**
     * @return the topmost object at the point (PDF space), 0 for none
     */
    public long getPointPageObject(PDFDocument document, int page, PointF pdfPoint) {
        long pageHandle = PDFCoreTool.getInstance().getSelectPageInfo(document, page, true).nativePagesPtr;
        return pageHandle == 0 ? 0 : pageObject.getPageObjectAt(pageHandle, pdfPoint.x, pdfPoint.y);
    }

    /**
     * @return the object's box in device pixels through the matrix
     */
    public RectF getSelectRect(long object, long matrix) {
        float[] bbox = new float[4];
        pageObject.getBBox(object, bbox);
        RectF rect = PDFCoreTool.getInstance().transformCoordinateRectFNoRelease(matrix, new RectF(bbox[0], bbox[1], bbox[2], bbox[3]), false);
        if (rect == null) {
            return new RectF();
        }
        rect.sort();
        return rect;
    }

    public long clonePageObject(long object) {
        return pageObject.clonePageObject(object);
    }

    /**
     * Moves the object by dx, dy in PDF units.
     */
    public void moveImage(long object, float dx, float dy) {
        pageObject.moveObject(object, dx, dy);
    }

    /**
     * Crops the image to the box (PDF space, l, b, r, t).
     */
    public void clipImage(long imageObject, float[] bbox) {
        pageObject.clipImage(imageObject, bbox);
    }

    /**
     * Scales the image into the box (PDF space, l, b, r, t).
     */
    public void fitImage(long imageObject, float[] bbox) {
        pageObject.fitImage(imageObject, bbox);
    }
}
