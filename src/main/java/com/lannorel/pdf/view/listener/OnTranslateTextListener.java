package com.lannorel.pdf.view.listener;

import android.graphics.RectF;

import com.lannorel.pdf.utils.AnnotationMode;

public interface OnTranslateTextListener {
    /**
     * Text was picked for translation.
     *
     * @param rect the picked text's box
     * @param x    where the popup stood
     */
    void translateText(AnnotationMode mode, String text, RectF rect, float x, float y);
}
