package com.lannorel.pdf.model;

import com.lannorel.pdf.utils.AnnotationMode;

/**
 * An entry of the annotation menu: the mode it starts, its current colour and its icons (normal
 * and active).
 */
public class Annotation {

    private final AnnotationMode annotationMode;
    private int color;
    private final int icon;
    private final int activeIcon;

    public Annotation(AnnotationMode annotationMode, int color, int icon, int activeIcon) {
        this.annotationMode = annotationMode;
        this.color = color;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    public AnnotationMode getAnnotationMode() {
        return annotationMode;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getIcon() {
        return icon;
    }

    public int getActiveIcon() {
        return activeIcon;
    }
}
