/*
 * Supplies the strike-out settings to the shared text-markup flow in TextMarkupTaskTool: its
 * annotation type, colour mode, default colour, counter key and popup window. The one instance is
 * reached through getInstance and is built by the holder class when that class is first loaded.
 * pointStrikeThrough and strikeThroughSelect pass straight to the inherited pointMarkup and
 * markupSelect, which call back into these overrides.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.RectF;

import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.strikeout.StrikeoutMarkupWindow;

import java.util.List;

/**
 * Strike-outs over selected text, and the selection of an existing strike-out.
 */
public class StrikeThroughTaskTool extends TextMarkupTaskTool {

    /**
     * Built on the first showWindow call and reused after that, since nothing here sets it back to
     * null.
     */
    private StrikeoutMarkupWindow markupWindow;

    public static class StrikeThroughHolder {
        public static final StrikeThroughTaskTool INSTANCE = new StrikeThroughTaskTool();

        private StrikeThroughHolder() {
        }
    }

    public static StrikeThroughTaskTool getInstance() {
        return StrikeThroughHolder.INSTANCE;
    }

    @Override
    protected int type() {
        return PDFAnnotation.ANNOT_TYPE_STRIKEOUT;
    }

    @Override
    protected AnnotationMode mode() {
        return AnnotationMode.strikeout;
    }

    @Override
    protected int defaultColor() {
        return Const.annotationStrikeoutColor;
    }

    @Override
    protected String timesKey() {
        return "text_strikeout";
    }

    @Override
    protected void showWindow(PDFView pdfView, long annotationList, long annotation, RectF screenRect) {
        if (markupWindow == null) {
            markupWindow = new StrikeoutMarkupWindow(pdfView);
        }
        markupWindow.setAnnotationList(annotationList);
        markupWindow.setAnnotation(annotation);
        // The last argument is true only when the window is not already on screen.
        markupWindow.showOrUpdate(pdfView, screenRect, !markupWindow.isShowing());
    }

    @Override
    protected void dismissWindow() {
        if (markupWindow != null && markupWindow.isShowing()) {
            markupWindow.dismiss();
        }
    }

    public void pointStrikeThrough(PDFView pdfView, long annotationList, long annotation) {
        pointMarkup(pdfView, annotationList, annotation);
    }

    /**
     * Strikes out the boxes of the selected text (page pixels of the selected page).
     */
    public void strikeThroughSelect(PDFView pdfView, List<RectF> select, String content) {
        markupSelect(pdfView, select, content);
    }
}
