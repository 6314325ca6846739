/*
 * Popup for the group of annotations selected with a band. The owner supplies the list handle and
 * annotation handles, and the popup's one visible action deletes them all together. While the
 * document scrolls, it follows the band selection's rectangle.
 */
package com.lannorel.pdf.view.otherview.popupwindow.annotation;

import android.view.View;

import com.lannorel.pdf.R;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.tools.task.annotation.SelectAnnotationTool;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup for the annotations selected with a band: delete them all.
 */
public class MarkupWindow extends AnnotationPopup {

    private long annotationList;
    private final List<Long> annotations = new ArrayList<>();

    public MarkupWindow(PDFView pdfView) {
        super(pdfView, R.layout.layout_markup_note);
        // The note action does not apply to a group, so only the delete action is shown.
        contentView.findViewById(R.id.tv_note).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_clean).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Deletes every stored annotation in a single call and then clears the band selection;
        // with an empty list nothing is deleted.
        if (v.getId() == R.id.tv_clean && !annotations.isEmpty()) {
            AnnotationTaskTool.getInstance().deleteAnnotation(annotationList, annotations.toArray(new Long[0]));
            SelectAnnotationTool.getInstance().clean();
        }
        // Any click closes the popup.
        dismiss();
    }

    /**
     * Follows the band's selection instead of AnnotationTaskTool's.
     */
    @Override
    protected void updateView() {
        showOrUpdate(pdfView, SelectAnnotationTool.getInstance().getShowRect(pdfView), false);
    }

    public void setAnnotationList(long annotationList) {
        this.annotationList = annotationList;
    }

    public void setAnnotation(List<Long> annotations) {
        // The handles are copied, so later changes to the caller's list do not affect what gets
        // deleted.
        this.annotations.clear();
        this.annotations.addAll(annotations);
    }
}
