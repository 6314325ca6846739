/*
 * Single-method callback whose implementer dismisses a loading dialog.
 */
package com.lannorel.pdf;

//loading interface
public interface PdfLoadingCallBack {
    void dismissLoadingDialog();
}
