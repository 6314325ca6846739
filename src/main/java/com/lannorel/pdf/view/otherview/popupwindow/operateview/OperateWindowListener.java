package com.lannorel.pdf.view.otherview.popupwindow.operateview;

import com.lannorel.pdf.tools.task.OnGetTextListener;

/**
 * Actions of the text selection popup, each with the selected text.
 */
public interface OperateWindowListener extends OnGetTextListener {
    void highlightText(String result);

    void underLineText(String result);

    void strikeoutText(String result);

}
