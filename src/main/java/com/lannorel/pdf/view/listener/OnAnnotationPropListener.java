package com.lannorel.pdf.view.listener;

import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.utils.AnnotationMode;

public interface OnAnnotationPropListener {
    /**
     * An annotation was picked: show its properties.
     */
    void PropListener(AnnotationMode mode, AnnotateCommonInfo commonInfo);
}
