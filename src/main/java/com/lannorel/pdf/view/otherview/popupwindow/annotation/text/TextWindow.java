/*
 * Popup for a selected text box annotation. The owner sets the list and annotation handles before
 * showing it. Each click deletes the box, starts editing its text, or opens its content with the
 * flag set to true, and then closes the popup.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation.text;

import android.view.View;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.TextAnnotateTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.otherview.popupwindow.annotation.AnnotationPopup;

/**
 * Popup of actions for a selected text box: edit its text, change its style, delete it.
 */
public class TextWindow extends AnnotationPopup {

    private long annotationList;
    private long annotation;

    public TextWindow(PDFView pdfView) {
        super(pdfView, R.layout.layout_markup_pencil);
        contentView.findViewById(R.id.tv_prop).setOnClickListener(this);
        contentView.findViewById(R.id.tv_note).setOnClickListener(this);
        contentView.findViewById(R.id.tv_clean).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clean) {
            // Deletion goes through the same array call used for groups, here with a single
            // handle.
            AnnotationTaskTool.getInstance().deleteAnnotation(annotationList, new Long[]{annotation});
        } else if (id == R.id.tv_note) {
            TextAnnotateTaskTool.getInstance().startEdit();
        } else if (id == R.id.tv_prop) {
            // Requests the annotation's content with the flag set to true, the same value the
            // underline popup passes for its colour action.
            AnnotationTaskTool.getInstance().getContent(AnnotationMode.text, annotationList, annotation, true);
        }
        // The popup closes after every click, whichever action was chosen.
        dismiss();
    }

    public void setAnnotationList(long annotationList) {
        this.annotationList = annotationList;
    }

    public void setAnnotation(long annotation) {
        this.annotation = annotation;
    }
}
