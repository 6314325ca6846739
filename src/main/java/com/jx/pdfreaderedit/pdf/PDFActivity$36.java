package com.jx.pdfreaderedit.pdf;

import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.utils.PDFMode;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;

import unnamed.ConfirmDialog2;
import unnamed.IndicatorBinder;

/**
 * Handles edit-menu tab taps, where tab 0 is text editing and tab 1 is image editing.
 */
public class PDFActivity$36 implements IndicatorBinder.OnTabSelectedListener {
    public final PDFActivity activity;

    public PDFActivity$36(PDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        if (((ActivityPdfactivityBinding) PDFActivity.bindingForModeCheck(this.activity)).pdfView.getPdfMode() == PDFMode.EditImage) {
            // Tapping the image tab while already editing images does nothing.
            if (index == 1) {
                return;
            }
            // Nothing to save yet: switch straight to text editing
            if (EditImageTaskTool.getInstance().getUndoListSize() <= 0) {
                ((ActivityPdfactivityBinding) PDFActivity.bindingForTextMenuShow(this.activity)).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(0);
                ((ActivityPdfactivityBinding) PDFActivity.bindingForImageMenuHide(this.activity)).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(4);
                EditImageTaskTool.getInstance().cleanInfo();
                ((ActivityPdfactivityBinding) PDFActivity.bindingForTextEditBox(this.activity)).pdfView.showTextEditBox();
                ((ActivityPdfactivityBinding) PDFActivity.bindingForTextTab(this.activity)).pdfEditMenu.temp.setCurrentItem(index);
                ((ActivityPdfactivityBinding) PDFActivity.bindingForTextMode(this.activity)).pdfView.setPdfMode(PDFMode.EditText);
                return;
            }
        } else {
            // Every mode other than EditImage lands here, so tab 0 is ignored even outside text
            // editing.
            if (index == 0) {
                return;
            }
            // Nothing to save yet: switch straight to image editing
            if (EditTextTaskTool.getInstance().getUndoListSize() <= 0) {
                ((ActivityPdfactivityBinding) PDFActivity.bindingForImageMenuShow(this.activity)).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(0);
                ((ActivityPdfactivityBinding) PDFActivity.bindingForTextMenuHide(this.activity)).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(4);
                EditTextTaskTool.getInstance().clean();
                ((ActivityPdfactivityBinding) PDFActivity.bindingForImageTab(this.activity)).pdfEditMenu.temp.setCurrentItem(index);
                ((ActivityPdfactivityBinding) PDFActivity.bindingForImageMode(this.activity)).pdfView.setPdfMode(PDFMode.EditImage);
                return;
            }
        }
        // Reached only when the mode being left has undo entries. The dialog appears only in an
        // edit mode. Outside one, pending text undo entries make the tap do nothing.
        if (((ActivityPdfactivityBinding) PDFActivity.bindingForImageModeCheck(this.activity)).pdfView.getPdfMode() == PDFMode.EditImage || ((ActivityPdfactivityBinding) PDFActivity.bindingForTextModeCheck(this.activity)).pdfView.getPdfMode() == PDFMode.EditText) {
            PDFActivity.showConfirmDialog(this.activity, new ConfirmDialog2(PDFActivity.contextForSaveDialog(this.activity), "保存内容", "您确定要保存当前操作？确定后退出该功能仍会保留哦~", new PDFActivity$36$1(this, index)));
            // The document tool updates as soon as the dialog is shown, before the user answers.
            PDFActivity.getDocumentTool(this.activity).update();
        }
    }
}
