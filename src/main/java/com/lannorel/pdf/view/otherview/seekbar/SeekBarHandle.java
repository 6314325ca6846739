package com.lannorel.pdf.view.otherview.seekbar;

import com.lannorel.pdf.view.PDFView;

/**
 * A scroll handle shown beside the pages of a PDFView.
 */
public interface SeekBarHandle {

    /**
     * Add the handle to the view.
     */
    void setupLayout(PDFView pdfView);

    /**
     * Remove the handle from the view.
     */
    void destroyLayout();

    /**
     * @param position scroll position between 0 and 1
     */
    void setScroll(float position);

    /**
     * @param pageNum page shown on the handle, from 1
     */
    void setPageNum(int pageNum);

    boolean shown();

    void hideDelayed();
}
