/*
 * Callback that receives an Exception through its single onError method.
 */
package com.lannorel.pdf.view.listener;

public interface OnErrorListener {
    void onError(Exception t);
}
