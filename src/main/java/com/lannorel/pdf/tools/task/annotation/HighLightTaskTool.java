/*
 * Supplies TextMarkupTaskTool with the hooks it needs for text highlights: annotation type, mode,
 * default colour, a key string and a popup window that is created once and reused. Each public
 * method only forwards to the shared markup code: pointHighLight selects an existing highlight,
 * highLightSelect adds one over text boxes, and getSelectAnnotationRect returns the selected
 * quads.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.RectF;

import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.highlight.HighlightMarkupWindow;

import java.util.List;

/**
 * Highlights over selected text, and the selection of an existing highlight.
 */
public class HighLightTaskTool extends TextMarkupTaskTool {

    /**
     * Created in showWindow on first use and kept for later shows.
     */
    private HighlightMarkupWindow markupWindow;

    public static class HighLightHolder {
        public static final HighLightTaskTool INSTANCE = new HighLightTaskTool();

        private HighLightHolder() {
        }
    }

    public static HighLightTaskTool getInstance() {
        return HighLightHolder.INSTANCE;
    }

    @Override
    protected int type() {
        return PDFAnnotation.ANNOT_TYPE_HIGHLIGHT;
    }

    @Override
    protected AnnotationMode mode() {
        return AnnotationMode.Highlight;
    }

    @Override
    protected int defaultColor() {
        return Const.annotationHighlightColor;
    }

    @Override
    protected String timesKey() {
        return "text_highlight";
    }

    @Override
    protected void showWindow(PDFView pdfView, long annotationList, long annotation, RectF screenRect) {
        if (markupWindow == null) {
            markupWindow = new HighlightMarkupWindow(pdfView);
        }
        markupWindow.setAnnotationList(annotationList);
        markupWindow.setAnnotation(annotation);
        // The last argument is true only when the window is not yet showing.
        markupWindow.showOrUpdate(pdfView, screenRect, !markupWindow.isShowing());
    }

    @Override
    protected void dismissWindow() {
        // Dismissal is skipped when the window was never made or is already hidden.
        if (markupWindow != null && markupWindow.isShowing()) {
            markupWindow.dismiss();
        }
    }

    /**
     * @return the quads of the selected highlight in document space
     */
    public List<RectF> getSelectAnnotationRect(PDFView pdfView) {
        // Forwards unchanged to the base class's getScreenAnnotationListRect.
        return getScreenAnnotationListRect(pdfView);
    }

    public void pointHighLight(PDFView pdfView, long annotationList, long annotation) {
        pointMarkup(pdfView, annotationList, annotation);
    }

    /**
     * Highlights the boxes of the selected text (page pixels of the selected page).
     */
    public void highLightSelect(PDFView pdfView, List<RectF> select, String content) {
        // content is passed on as given; AnnotationTouchTool sends an empty string.
        markupSelect(pdfView, select, content);
    }
}
