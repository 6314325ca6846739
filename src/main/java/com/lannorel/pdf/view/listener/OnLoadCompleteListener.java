package com.lannorel.pdf.view.listener;

import com.lannorel.pdf.model.PDFDocument;

import java.util.List;

public interface OnLoadCompleteListener {
    /**
     * The document is open and laid out.
     */
    void loadComplete(int nbPages);

    /**
     * The outline was read.
     */
    void loadCompleteBookmark(List<PDFDocument.Bookmark> list);
}
