/*
 * Renders one slice of a PDF page into a Bitmap in a background job and hands the finished
 * PagePart back to the view. deal posts a job to BackgroundThread, and that job calls proceed.
 * proceed opens the page, allocates the bitmap, maps the slice through calculateBounds and has
 * PDFLayoutManager draw into it. The matrix and rectangles are fields of the single shared
 * instance, so calculateBounds and the renderPageBitmap call that reads its result run back to
 * back. pdfView.recycled is checked before rendering, after allocation and before delivery.
 */
package com.lannorel.pdf.tools.task;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.lannorel.pdf.exception.PageOpenException;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PagePart;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;

/**
 * 生成渲染图片
 */
public class RenderBitmapTaskTool implements TaskDeal {

    private static final String TAG = "RenderBitmapTaskTool";

    /**
     * Scratch geometry reused by every render: calculateBounds overwrites all three, and proceed
     * reads only roundedRenderBounds afterwards.
     */
    private final RectF renderBounds = new RectF();

    private final Rect roundedRenderBounds = new Rect();

    private final Matrix renderMatrix = new Matrix();

    public static RenderBitmapTaskTool getInstance() {
        return RenderBitmapTaskHolder.INSTANCE;
    }
    /**
     * 计算显示范围
     */
    private void calculateBounds(int width, int height, RectF pageSliceBounds) {
        // Builds the page rectangle whose drawing makes the slice fill the bitmap: move the
        // slice's top-left corner to the origin, then scale by the inverse of the slice's
        // fractional size. Example: w=200, h=100 and slice (0.5, 0, 1, 0.5) translate by (-100, 0)
        // and scale by 2, so (0,0,200,100) becomes (-200,0,200,200). That is a 400 by 200 page
        // whose upper right quarter covers the bitmap.
        renderMatrix.reset();
        renderMatrix.postTranslate(-pageSliceBounds.left * width, -pageSliceBounds.top * height);
        renderMatrix.postScale(1 / pageSliceBounds.width(), 1 / pageSliceBounds.height());

        LogTool.d(TAG, "proceed: " + renderMatrix.toString());
        renderBounds.set(0, 0, width, height);
        renderMatrix.mapRect(renderBounds);
        LogTool.d(TAG, "proceed: " + renderBounds.toString());
        renderBounds.round(roundedRenderBounds);
    }

    /**
     * 处理任务
     * @param renderingTask  任务
     * @param pdfView 加载的view
     * @return 返回 put到队列
     * @throws PageOpenException 错误
     */
    private PagePart proceed(RenderingTask renderingTask, PDFView pdfView) throws PageOpenException {
        // Returns null when nothing should be delivered; a PageOpenException propagates to deal,
        // which reports it.
        final PDFLayoutManager pdfLayoutManager = pdfView.pdfLayoutManager;
        //打开页面
        pdfLayoutManager.openPage(renderingTask.page);

        int w = Math.round(renderingTask.width);
        int h = Math.round(renderingTask.height);
        // Sizes are rounded first, so a task under half a pixel wide or tall is skipped, as is a
        // page the layout manager flags with an error.
        if (w == 0 || h == 0 || pdfLayoutManager.pageHasError(renderingTask.page)) {
            return null;
        }

        // 将RenderingTask的宽度和高度舍入为最接近的整数，并创建一个RectF对象。
        // 它还根据RenderingTask的bestQuality属性选择适当的位图配置
        Bitmap render;
        try {
            LogTool.d(TAG, "proceed: " + "w:" + w + "h:" + h + "RectF:" + renderingTask.bounds);
            // bestQuality selects ARGB_8888, otherwise RGB_565 with no alpha; createBitmap's
            // IllegalArgumentException becomes a null result.
            render = Bitmap.createBitmap(w, h, renderingTask.bestQuality ?
                    Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Cannot create bitmap", e);
            return null;
        }
        //计算当前渲染
        calculateBounds(w, h, renderingTask.bounds);
        LogTool.d(TAG, "proceed: roundedRenderBounds " + roundedRenderBounds.toString());
        // The view may have been recycled during allocation; the new bitmap is freed here because
        // no PagePart will own it.
        if (pdfView.recycled) {
            render.recycle();
            return null;
        }
        LogTool.d(TAG, "proceed: 是否是缩略图" + renderingTask.thumbnail + " page " + renderingTask.page);
        //最终渲染当前页面的一部分
        pdfLayoutManager.renderPageBitmap(render, renderingTask.page,
                roundedRenderBounds, renderingTask.annotationRendering);
        // The part keeps the task's fractional slice bounds, not the pixel rectangle.
        PagePart part = new PagePart(renderingTask.page, render, renderingTask.bounds, renderingTask.thumbnail, renderingTask.cacheOrder);
        part.setEdit(renderingTask.isEdit);
        return part;
    }

    @Override
    public void clean() {

    }

    public void deal(RenderingTask renderingTask, PDFView pdfView) {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (!pdfView.recycled) {
                    try {
                        final PagePart part = proceed(renderingTask, pdfView);
                        if (part != null) {
                            // Checked again after proceed because the view can be torn down while
                            // rendering; a part produced too late has its bitmap recycled instead
                            // of posted.
                            if (!pdfView.recycled) {
                                pdfView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        pdfView.onBitmapRendered(part);
                                    }
                                });
                            } else {
                                part.getRenderedBitmap().recycle();
                            }
                        }
                    } catch (final PageOpenException ex) {
                        // Failures take the same pdfView.post path as rendered parts.
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                pdfView.onPageError(ex);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * width and height are the bitmap size in pixels before rounding; bounds is the slice as
     * fractions of the page, as calculateBounds reads it.
     */
    public static class RenderingTask {

        public float width, height;

        public RectF bounds;

        public int page;

        public boolean thumbnail;

        public int cacheOrder;

        public boolean bestQuality;

        public boolean annotationRendering;

        public boolean isEdit;

        /**
         *
         * @param width  宽度
         * @param height 高度
         * @param bounds 范围
         * @param page 当前页数
         * @param thumbnail 是否缩略
         * @param cacheOrder 从一开始的顺序
         * @param bestQuality 展示质量、有待调整
         * @param isEdit 是否是编辑模式
         */
        public RenderingTask(float width, float height, RectF bounds, int page,
                             boolean thumbnail, int cacheOrder, boolean bestQuality, boolean annotationRendering, boolean isEdit) {
            super();
            this.page = page;
            this.width = width;
            this.height = height;
            this.bounds = bounds;
            this.thumbnail = thumbnail;
            this.cacheOrder = cacheOrder;
            this.bestQuality = bestQuality;
            this.annotationRendering = annotationRendering;
            this.isEdit = isEdit;
        }
    }
    /**
     * INSTANCE is created when this nested class is first initialised, which getInstance triggers.
     */
    public static class RenderBitmapTaskHolder {
        public static final RenderBitmapTaskTool INSTANCE = new RenderBitmapTaskTool();

        private RenderBitmapTaskHolder() {}
    }
}
