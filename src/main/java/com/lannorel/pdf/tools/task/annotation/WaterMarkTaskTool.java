/*
 * Hit-tests a screen touch against a page watermark. clickWaterMark finds the page under the touch
 * along the swipe axis and records it as the view's selected page. It then converts the touch to
 * PDF coordinates and asks the core whether that point lies inside the watermark.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.PointF;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.task.TaskDeal;
import com.lannorel.pdf.view.PDFView;

public class WaterMarkTaskTool implements TaskDeal {

    /**
     * Page of the last tested touch, written by clickWaterMark; clean() does not reset it.
     */
    private int page;

    @Override
    public void clean() {
    }

    /**
     * @param pdfView ui
     * @param x       坐标
     * @param y       坐标
     * @return 水印是否被点击
     */
    public boolean clickWaterMark(PDFView pdfView, float x, float y) {
        if (pdfView == null || pdfView.pdfLayoutManager == null) {
            return false;
        }
        float xOffset = Math.abs(pdfView.getCurrentXOffset());
        float yOffset = Math.abs(pdfView.getCurrentYOffset());
        PDFDocument pdfDocument = pdfView.pdfLayoutManager.getPdfDocument();
        //根据当前页像素位置换算出页数
        if (pdfView.isSwipeVertical()) {
            page = pdfView.pdfLayoutManager.getPageAtOffset(yOffset + y, pdfView.getZoom());
        } else {
            page = pdfView.pdfLayoutManager.getPageAtOffset(xOffset + x, pdfView.getZoom());
        }
        pdfView.setSelectPage(page);
        //屏幕坐标换算为pdf坐标
        final PointF pdfPoint = CommonTool.getInstance().getScreenToPdfPoint(pdfView, page, x, y);
        // Page info is fetched even when the point conversion failed. A null point or a 0 native
        // page pointer returns false without hit-testing.
        PDFPage pdfPage = PDFCoreTool.getInstance().getSelectPageInfo(pdfDocument, page, true);
        if (pdfPoint != null && pdfPage.nativePagesPtr != 0) {
            return PDFCoreTool.getInstance().clickInWaterMark(pdfPage.nativePagesPtr, pdfPoint.x, pdfPoint.y);
        }
        return false;
    }

    public static class WaterMarkTask {
        public final static WaterMarkTaskTool INSTANCE = new WaterMarkTaskTool();

        private WaterMarkTask() {
        }
    }

    public static WaterMarkTaskTool getInstance() {
        return WaterMarkTask.INSTANCE;
    }

}
