package com.jx.pdfreaderedit.pdf;

import android.util.Log;

import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.utils.PDFMode;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.databinding.ActivityPdfactivityBinding;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;

import unnamed.FreeUseCounter;
import unnamed.LoadingDialog2;
import unnamed.TaskExecutor;
import unnamed.UserSession;

/**
 * Runs after the user confirms saving in the tab-switch dialog. run() decides whether the switch
 * may go ahead and onResult() applies it.
 */
public class PDFActivity$36$1$1 extends TaskExecutor.Task<Boolean> {
    public final PDFActivity$36$1 owner;

    @Override
    public void onResult(Boolean canEdit) {
        // When refused, the loading dialog closes and the pay page opens. The edit mode and tab
        // stay as they were.
        if (!canEdit.booleanValue()) {
            LoadingDialog2.dismiss();
            PayVIPActivity.launch(PDFActivity.contextForPayPage(this.owner.this$1.activity), "edit", "trial", false);
            return;
        }
        EditTextTaskTool.getInstance().refreshObject();
        // Index 1 means the image tab, and any other index switches to text, matching the tab
        // listener.
        if (this.owner.val$index == 1) {
            ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedImageMenuShow(this.owner.this$1.activity)).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(0);
            ((ActivityPdfactivityBinding) PDFActivity.getTextMenuHolder(this.owner.this$1.activity)).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(4);
            EditTextTaskTool.getInstance().clean();
            ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedImageTab(this.owner.this$1.activity)).pdfEditMenu.temp.setCurrentItem(this.owner.val$index);
            ((ActivityPdfactivityBinding) PDFActivity.getPdfViewForImage(this.owner.this$1.activity)).pdfView.setPdfMode(PDFMode.EditImage);
        } else {
            ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedTextMenuShow(this.owner.this$1.activity)).pdfEditMenu.pdfEditMenuText.getRoot().setVisibility(0);
            ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedImageMenuHide(this.owner.this$1.activity)).pdfEditMenu.pdfEditMenuImage.getRoot().setVisibility(4);
            EditImageTaskTool.getInstance().cleanInfo();
            ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedTextEditBox(this.owner.this$1.activity)).pdfView.showTextEditBox();
            ((ActivityPdfactivityBinding) PDFActivity.getMenuTempHolder(this.owner.this$1.activity)).pdfEditMenu.temp.setCurrentItem(this.owner.val$index);
            ((ActivityPdfactivityBinding) PDFActivity.bindingForSavedTextMode(this.owner.this$1.activity)).pdfView.setPdfMode(PDFMode.EditText);
        }
        ((ActivityPdfactivityBinding) PDFActivity.bindingForRedoReset(this.owner.this$1.activity)).pdfEditMenu.pdfEditBar.redoButton.setSelected(false);
        ((ActivityPdfactivityBinding) PDFActivity.bindingForUndoReset(this.owner.this$1.activity)).pdfEditMenu.pdfEditBar.undoButton.setSelected(false);
        LoadingDialog2.dismiss();
    }

    @Override
    public Boolean run() {
        // A non-VIP user spends one "Edit_edit" free use per confirmed switch. A count below 1
        // returns false and consumes nothing. VIP users never consume a use.
        if (!UserSession.isVip()) {
            Log.d(PDFActivity.getLogTag(), "run: 当前的编辑次数" + FreeUseCounter.getInstance().getCount("Edit_edit"));
            if (FreeUseCounter.getInstance().getCount("Edit_edit") < 1) {
                return Boolean.valueOf(false);
            }
            FreeUseCounter.getInstance().consume("Edit_edit");
            // Both allowed paths set editSaving and show the loading dialog before returning true.
            // onResult dismisses the dialog.
            MyApplication.editSaving = true;
            LoadingDialog2.show("保存中");
            return Boolean.valueOf(true);
        }
        MyApplication.editSaving = true;
        LoadingDialog2.show("保存中");
        return Boolean.valueOf(true);
    }

    public PDFActivity$36$1$1(PDFActivity$36$1 owner) {
        this.owner = owner;
    }
}
