/*
 * Single-method callback whose implementer refreshes its redo controls.
 */
package com.lannorel.pdf;

public interface RedoUICallBack {
    void updateRedoUI();
}
