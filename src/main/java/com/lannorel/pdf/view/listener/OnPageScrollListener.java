package com.lannorel.pdf.view.listener;

public interface OnPageScrollListener {
    void onPageStartScrolled();

    void onPageEndScrolled();

    /**
     * @param page           the current page
     * @param positionOffset scroll position between 0 and 1
     */
    void onPageScrolled(int page, float positionOffset);

    void onViewScrolled(float offsetX, float offsetY);
}
