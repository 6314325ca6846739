package com.lannorel.pdf.view.listener;

import com.lannorel.pdf.utils.AnnotationMode;

public interface OnAnnotationNoteListener {
    /**
     * A note was added or picked: edit its text.
     *
     * @param id             its text
     * @param color          its colour
     * @param annotationList the engine annotation list it belongs to
     * @param annotation     the engine annotation
     */
    void noteListener(AnnotationMode annotationMode, String id, int color, long annotationList, long annotation);
}
