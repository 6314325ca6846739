/*
 * Opens on the PDF path passed in the launching intent and keeps empty undo and redo stacks of
 * page edit commands.
 */
package com.jx.pdfreaderedit.pdf;

import android.content.Intent;

import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityPdfEditBinding;

import java.util.Stack;

import unnamed.PageEditCommand;

public class PdfEditActivity extends BaseBindingActivity<ActivityPdfEditBinding> {

    /**
     * Stays null when there is no intent or it lacks the "open_pdf_path" extra.
     */
    public String pdfPath;

    // 撤销和重做栈
    public Stack<PageEditCommand> undoStack = new Stack<>();
    /**
     * Both stacks start empty when the activity is created.
     */
    public Stack<PageEditCommand> redoStack = new Stack<>();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {
        // 获取打开的PDF路径
        Intent intent = PdfEditActivity.this.getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent.
            pdfPath = intent.getStringExtra("open_pdf_path");
        }
    }

}
