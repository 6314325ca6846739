package com.lannorel.pdf.view.listener;

public interface OnRenderOtherListener {
    /**
     * A page rendered again after an edit.
     */
    void onRenderedComplete(int page);
}
