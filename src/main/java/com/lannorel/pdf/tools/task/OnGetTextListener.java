package com.lannorel.pdf.tools.task;

/**
 * Receives selected text for the popup actions.
 */
public interface OnGetTextListener {
    void getAllText(String text);

    void getSelectText(String text);

    void getTranslateText(String text);

    void shareText(String text);
}
