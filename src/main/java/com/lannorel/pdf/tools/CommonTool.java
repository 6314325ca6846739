package com.lannorel.pdf.tools;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between the three coordinate spaces of a PDFView:
 * <ul>
 * <li>view: touch coordinates on the view;</li>
 * <li>document: the view's drawing space (view minus the scroll offsets), where the draw tools
 * paint; a page sits there at its page offsets, scaled by the zoom;</li>
 * <li>page: pixels of the page at zoom 1 (PDFLayoutManager.pageSizes), which the render matrix
 * maps to and from PDF space.</li>
 * </ul>
 */
public class CommonTool {

    public static class CommonToolHolder {
        public static final CommonTool INSTANCE = new CommonTool();

        private CommonToolHolder() {
        }
    }

    private CommonTool() {
    }

    public static CommonTool getInstance() {
        return CommonToolHolder.INSTANCE;
    }

    /** left and top of the page in document space */
    private static PointF pageOrigin(PDFView pdfView, int page) {
        PDFLayoutManager layout = pdfView.pdfLayoutManager;
        float zoom = pdfView.getZoom();
        float main = layout.getPageOffset(page, zoom);
        float secondary = layout.getSecondaryPageOffset(page, zoom);
        return pdfView.isSwipeVertical() ? new PointF(secondary, main) : new PointF(main, secondary);
    }

    /**
     * @return the page under a view point
     */
    public int getPointPage(PDFView pdfView, float x, float y) {
        float offset = pdfView.isSwipeVertical() ? y - pdfView.getCurrentYOffset() : x - pdfView.getCurrentXOffset();
        return pdfView.pdfLayoutManager.getPageAtOffset(offset, pdfView.getZoom());
    }

    /**
     * @return the view point when it lies on the page (shrunk by margin on each side), else null
     */
    public PointF getPointInPage(PDFView pdfView, float x, float y, float margin, int page) {
        RectF rect = getSelectPageRectF(pdfView, page);
        if (rect == null) {
            return null;
        }
        rect.inset(margin, margin);
        float docX = x - pdfView.getCurrentXOffset();
        float docY = y - pdfView.getCurrentYOffset();
        return rect.contains(docX, docY) ? new PointF(x, y) : null;
    }

    /**
     * @return the page's area in document space, null for no page
     */
    public RectF getSelectPageRectF(PDFView pdfView, int page) {
        if (pdfView == null || pdfView.pdfLayoutManager == null || page < 0 || page >= pdfView.pdfLayoutManager.getPagesCount()) {
            return null;
        }
        PointF origin = pageOrigin(pdfView, page);
        SizeF size = pdfView.pdfLayoutManager.getScaledPageSize(page, pdfView.getZoom());
        return new RectF(origin.x, origin.y, origin.x + size.getWidth(), origin.y + size.getHeight());
    }

    /**
     * @return the view point in the page's PDF space, null without a page or matrix
     */
    public PointF getScreenToPdfPoint(PDFView pdfView, int page, float x, float y) {
        if (pdfView == null || pdfView.pdfLayoutManager == null || page < 0 || page >= pdfView.pdfLayoutManager.getPagesCount()) {
            return null;
        }
        PointF origin = pageOrigin(pdfView, page);
        float zoom = pdfView.getZoom();
        PointF pagePoint = new PointF((x - pdfView.getCurrentXOffset() - origin.x) / zoom,
                (y - pdfView.getCurrentYOffset() - origin.y) / zoom);
        long matrix = renderMatrix(pdfView, page);
        if (matrix == 0) {
            return null;
        }
        PointF pdfPoint = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, pagePoint, true);
        PDFCoreTool.getInstance().releaseMatrix(matrix);
        return pdfPoint;
    }

    /**
     * @return the point of the page's PDF space as a view point, null without a page or matrix
     */
    public static PointF getPdfToScreenPoint(PDFView pdfView, int page, float pdfX, float pdfY) {
        if (pdfView == null || pdfView.pdfLayoutManager == null || page < 0 || page >= pdfView.pdfLayoutManager.getPagesCount()) {
            return null;
        }
        long matrix = renderMatrix(pdfView, page);
        if (matrix == 0) {
            return null;
        }
        PointF pagePoint = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, new PointF(pdfX, pdfY), false);
        PDFCoreTool.getInstance().releaseMatrix(matrix);
        PointF origin = pageOrigin(pdfView, page);
        float zoom = pdfView.getZoom();
        return new PointF(pagePoint.x * zoom + origin.x + pdfView.getCurrentXOffset(),
                pagePoint.y * zoom + origin.y + pdfView.getCurrentYOffset());
    }

    private static long renderMatrix(PDFView pdfView, int page) {
        SizeF size = pdfView.pdfLayoutManager.getPageSize(page);
        return PDFCoreTool.getInstance().getRenderMatrix(pdfView.pdfLayoutManager.getPdfDocument(), page, 0, 0,
                (int) (size.getWidth() + 0.5f), (int) (size.getHeight() + 0.5f));
    }

    /**
     * @return the view point in document space when it falls in rect (document space) grown by
     * outLine pixels on each side; else null
     */
    public PointF getPointInRange(PDFView pdfView, float x, float y, RectF rect, float outLine) {
        PointF docPoint = new PointF(x - pdfView.getCurrentXOffset(), y - pdfView.getCurrentYOffset());
        RectF range = new RectF(rect);
        range.inset(-outLine, -outLine);
        return range.contains(docPoint.x, docPoint.y) ? docPoint : null;
    }

    /**
     * A page point of the selected page in document space.
     */
    public PointF getScreenPoint(PointF pagePoint, PDFView pdfView) {
        return getScreenPoint(pagePoint, pdfView, pdfView.getSelectPage());
    }

    /**
     * A page point of the page in document space.
     */
    public PointF getScreenPoint(PointF pagePoint, PDFView pdfView, int page) {
        if (pagePoint == null) {
            return null;
        }
        PointF origin = pageOrigin(pdfView, page);
        float zoom = pdfView.getZoom();
        return new PointF(pagePoint.x * zoom + origin.x, pagePoint.y * zoom + origin.y);
    }

    /**
     * Page points of the selected page in document space.
     */
    public List<PointF> getScreenPoint(List<PointF> pagePoints, PDFView pdfView) {
        List<PointF> points = new ArrayList<>();
        if (pagePoints != null) {
            for (PointF point : pagePoints) {
                points.add(getScreenPoint(point, pdfView));
            }
        }
        return points;
    }

    /**
     * A page rect of the selected page in document space.
     */
    public RectF getScreenRect(RectF pageRect, PDFView pdfView) {
        return getScreenRect(pageRect, pdfView, pdfView.getSelectPage());
    }

    /**
     * A page rect of the page in document space; no rect (nothing selected) gives an empty one.
     */
    public RectF getScreenRect(RectF pageRect, PDFView pdfView, int page) {
        if (pageRect == null) {
            return new RectF();
        }
        PointF origin = pageOrigin(pdfView, page);
        float zoom = pdfView.getZoom();
        return new RectF(pageRect.left * zoom + origin.x, pageRect.top * zoom + origin.y,
                pageRect.right * zoom + origin.x, pageRect.bottom * zoom + origin.y);
    }

    /**
     * A page rect of the selected page moved to the page's place in document space, not scaled.
     */
    public RectF getScreenRectNoZoom(RectF pageRect, PDFView pdfView) {
        if (pageRect == null) {
            return new RectF();
        }
        PointF origin = pageOrigin(pdfView, pdfView.getSelectPage());
        return new RectF(pageRect.left + origin.x, pageRect.top + origin.y,
                pageRect.right + origin.x, pageRect.bottom + origin.y);
    }

    public List<RectF> getScreenListRect(List<RectF> pageRects, PDFView pdfView) {
        List<RectF> rects = new ArrayList<>();
        if (pageRects != null) {
            for (RectF rect : pageRects) {
                rects.add(getScreenRect(rect, pdfView));
            }
        }
        return rects;
    }

    private Matrix pageToScreen(PDFView pdfView, int page) {
        PointF origin = pageOrigin(pdfView, page);
        Matrix matrix = new Matrix();
        matrix.setScale(pdfView.getZoom(), pdfView.getZoom());
        matrix.postTranslate(origin.x, origin.y);
        return matrix;
    }

    /**
     * Page paths of the page in document space.
     */
    public List<Path> getScreenPath(List<Path> pagePaths, PDFView pdfView, int page) {
        Matrix matrix = pageToScreen(pdfView, page);
        List<Path> paths = new ArrayList<>();
        for (Path path : pagePaths) {
            Path screen = new Path();
            path.transform(matrix, screen);
            paths.add(screen);
        }
        return paths;
    }

    /**
     * Strokes {Path in page pixels, Paint, Integer page} in document space, as new entries with
     * the same paint and page.
     */
    public List<Object[]> getScreenPathD(List<Object[]> strokes, PDFView pdfView) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] stroke : strokes) {
            Path screen = new Path();
            ((Path) stroke[0]).transform(pageToScreen(pdfView, (Integer) stroke[2]), screen);
            out.add(new Object[]{screen, stroke[1], stroke[2]});
        }
        return out;
    }

    /**
     * Joins char boxes into one box per line: a box that overlaps the previous one vertically by
     * more than half of the lower height extends it.
     */
    public void mergeSelectRect(List<RectF> charRects, List<RectF> out) {
        RectF line = null;
        for (RectF rect : charRects) {
            if (line != null) {
                float overlap = Math.min(line.bottom, rect.bottom) - Math.max(line.top, rect.top);
                if (overlap > Math.min(line.height(), rect.height()) / 2) {
                    line.union(rect);
                    continue;
                }
                out.add(line);
            }
            line = new RectF(rect);
        }
        if (line != null) {
            out.add(line);
        }
    }
}
