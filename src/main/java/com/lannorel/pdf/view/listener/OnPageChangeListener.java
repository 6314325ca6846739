package com.lannorel.pdf.view.listener;

public interface OnPageChangeListener {
    /**
     * @param page      the page now shown, from 0
     * @param pageCount number of pages
     */
    void onPageChanged(int page, int pageCount);
}
