/*
 * Popup for a selected underline annotation. The owner sets the list and annotation handles before
 * showing it. Copy and translate take the text currently selected in UnderlineTaskTool rather than
 * anything read from the annotation. Note and colour make the same getContent call and differ only
 * in its last flag. Every click closes the popup.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation.underline;

import android.view.View;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.UnderlineTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.AnnotationPopup;

/**
 * Popup of actions for a selected underline: copy or translate its text, edit its note, change
 * its colour, delete it.
 */
public class UnderLineMarkupWindow extends AnnotationPopup {

    private long annotationList;
    private long annotation;

    public UnderLineMarkupWindow(PDFView pdfView) {
        super(pdfView, R.layout.layout_markup_windows);
        contentView.findViewById(R.id.tv_copy).setOnClickListener(this);
        contentView.findViewById(R.id.tv_color).setOnClickListener(this);
        contentView.findViewById(R.id.tv_clean).setOnClickListener(this);
        contentView.findViewById(R.id.tv_note).setOnClickListener(this);
        contentView.findViewById(R.id.tv_translate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clean) {
            AnnotationTaskTool.getInstance().deleteAnnotation(annotationList, new Long[]{annotation});
        } else if (id == R.id.tv_copy) {
            // Copies the text selected in UnderlineTaskTool, which may differ from the
            // annotation's own text.
            Util.copyToClipboard(context, UnderlineTaskTool.getInstance().getSelectText());
        } else if (id == R.id.tv_translate) {
            // Passes the selection's whole rectangle and 0 for both x and y to the view's
            // translate callback.
            pdfView.callbacks.callOnTranslateText(AnnotationMode.underline, UnderlineTaskTool.getInstance().getSelectText(),
                    UnderlineTaskTool.getInstance().getOriginSelectRectFWhole(), 0, 0);
        } else if (id == R.id.tv_note) {
            // With the flag false, this note request differs from the colour action only in that
            // last argument.
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.underline, annotationList, annotation, false);
        } else if (id == R.id.tv_color) {
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.underline, annotationList, annotation, true);
        }
        // Closes the popup after every action.
        dismiss();
    }

    public void setAnnotationList(long annotationList) {
        this.annotationList = annotationList;
    }

    public void setAnnotation(long annotation) {
        this.annotation = annotation;
    }
}
