/*
 * Callback that receives a page index together with the Throwable reported for it.
 */
package com.lannorel.pdf.view.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
