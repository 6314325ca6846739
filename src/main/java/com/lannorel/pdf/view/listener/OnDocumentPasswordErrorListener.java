/*
 * Callback that receives a PasswordErrorException through its single onError method.
 */
package com.lannorel.pdf.view.listener;

import com.lannorel.pdf.exception.PasswordErrorException;

public interface OnDocumentPasswordErrorListener {
    void onError(PasswordErrorException e);
}
