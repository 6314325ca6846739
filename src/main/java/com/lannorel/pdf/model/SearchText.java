package com.lannorel.pdf.model;

import android.graphics.RectF;

import java.util.List;

/**
 * One search hit: its page and the boxes of the matched text, in page pixels at zoom 1.
 */
public class SearchText {

    private final int page;
    private final List<RectF> rectF;

    public SearchText(int page, List<RectF> rectF) {
        this.page = page;
        this.rectF = rectF;
    }

    public int getPage() {
        return page;
    }

    public List<RectF> getRectF() {
        return rectF;
    }
}
