package com.jx.pdfreaderedit.pdf;

import com.lannorel.pdf.utils.PDFMode;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;

import unnamed.ConfirmDialog2;
import unnamed.TaskExecutor;

/**
 * Answers the save dialog shown when switching edit tabs with undo entries pending. val$index is
 * the tab the user tapped.
 */
public class PDFActivity$36$1 implements ConfirmDialog2.Listener {
    public final PDFActivity$36 this$1;
    public final int val$index;

    public PDFActivity$36$1(PDFActivity$36 this$1, int i) {
        this.this$1 = this$1;
        this.val$index = i;
    }

    @Override
    public void onConfirm() {
        // Confirm hands the free-use check and the mode switch to TaskExecutor.
        TaskExecutor.getInstance().execute(new PDFActivity$36$1$1(this));
    }

    @Override
    public void onDiscard() {
        PDFActivity.showConfirmDialog(this.this$1.activity, null);
    }

    @Override
    public void onCancel() {
        // Cancel moves the tab back to the current mode. A refused image switch (1) returns to tab
        // 0 in text mode, and anything else returns to tab 1 in image mode.
        if (this.val$index == 1) {
            ((ActivityPdfactivityBinding) PDFActivity.bindingForCancelToText(this.this$1.activity)).pdfEditMenu.temp.setCurrentItem(0);
            ((ActivityPdfactivityBinding) PDFActivity.bindingForCancelTextMode(this.this$1.activity)).pdfView.setPdfMode(PDFMode.EditText);
            return;
        }
        ((ActivityPdfactivityBinding) PDFActivity.bindingForCancelToImage(this.this$1.activity)).pdfEditMenu.temp.setCurrentItem(1);
        ((ActivityPdfactivityBinding) PDFActivity.bindingForCancelImageMode(this.this$1.activity)).pdfView.setPdfMode(PDFMode.EditImage);
    }
}
