/*
 * Callback with one method, pdfClosed, which takes no arguments and returns nothing.
 */
package com.lannorel.pdf.view.listener;

public interface OnPDFClosedListener {
    void pdfClosed();
}
