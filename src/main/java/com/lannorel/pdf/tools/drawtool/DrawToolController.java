/*
 * Sends each numbered tool type to its singleton drawer, all on one canvas for one PDFView.
 * drawSelectTools walks the given codes in order, so each layer paints over the ones before it;
 * needShow is one such order.
 */
package com.lannorel.pdf.tools.drawtool;

import android.graphics.Canvas;

import com.lannorel.pdf.tools.drawtool.annotation.DrawAnnotationTool;
import com.lannorel.pdf.view.PDFView;

public class DrawToolController {
    public static class DrawToolControllerHolder {
        public static final DrawToolController INSTANCE = new DrawToolController();

        private DrawToolControllerHolder() {
        }
    }
    /**
     * Plain int codes, so drawSelectTool accepts any value and ignores those it does not match.
     */
    public static final int Draw_BitmapTool = 1;
    public static final int Draw_SelectRectTool = 2;
    public static final int Draw_SearchRectTool = 3;
    public static final int Draw_ImageRectTool = 4;
    public static final int Draw_TextRectTool = 5;

    public static final int Draw_AnnotationTool = 6;

    public static final int Draw_Magnifier = 100;


    /**
     * Full-pass order: page bitmaps, edit boxes, selection, search hits, annotations, then the
     * magnifier code, which has no case here and draws nothing.
     */
    public static final int[] needShow = {Draw_BitmapTool, Draw_ImageRectTool, Draw_TextRectTool, Draw_SelectRectTool, Draw_SearchRectTool, Draw_AnnotationTool, Draw_Magnifier};

    public void drawSelectTool(int type,Canvas canvas, PDFView pdfView) {
        switch (type) {
            case Draw_BitmapTool:
                DrawBitmapTool.getInstance().drawBitmaps(canvas,pdfView);
                break;
            case Draw_SelectRectTool:
                DrawSelectRectTool.getInstance().drawRect(canvas,pdfView);
                break;
            case Draw_SearchRectTool:
                DrawSearchTextTool.getInstance().drawRect(canvas,pdfView);
                break;
            case Draw_ImageRectTool:
                DrawEditImageTool.getInstance().drawRect(canvas, pdfView);
                break;
            case Draw_TextRectTool:
                DrawEditTextTool.getInstance().drawRect(canvas, pdfView);
                break;
            case Draw_AnnotationTool:
                DrawAnnotationTool.getInstance().drawAnnotation(canvas, pdfView);
                break;
            // Unknown codes, Draw_Magnifier included, are skipped without error.
            default:
                break;
        }
    }

    /**
     * An empty array draws nothing, and a repeated code draws its layer again.
     */
    public void drawSelectTools(int[] types,Canvas canvas, PDFView pdfView) {
        for (int type : types) {
            drawSelectTool(type, canvas, pdfView);
        }
    }


    private DrawToolController() {
    }

    public static DrawToolController getInstance() {
        return DrawToolController.DrawToolControllerHolder.INSTANCE;
    }
}
