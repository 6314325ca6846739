/*
 * Holds the shared drawing attributes of an annotation: an int color, a float line width and a
 * float opacity. It is a mutable value object that the constructor fills and the setters change,
 * and no other logic runs on it.
 */
package com.lannorel.pdf.model.annotate;

/**
 * 注释公共属性
 */
public class AnnotateCommonInfo {
    /**
     * public constructor
     */
    public AnnotateCommonInfo(int color, float width, float opacity) {
        // No range check is made, so any color int, width or opacity, including negative values,
        // is stored exactly as given.
        this.color = color;
        this.width = width;
        this.opacity = opacity;
    }


    /**
     * 注释的颜色.
     */
    private int color;
    /**
     * 注释的线宽.
     */
    private float width;
    /**
     * 注释的透明度.
     */
    private float opacity;

    public int getColor() {
        return color;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getWidth() {
        return width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "AnnotateCommonInfo{" +
                "color=" + color +
                ", width=" + width +
                ", opacity=" + opacity +
                '}';
    }
}
