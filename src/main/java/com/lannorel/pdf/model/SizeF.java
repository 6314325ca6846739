/*
 * Immutable float width and height; toSize casts each to int, which truncates toward zero, so
 * 10.9x-2.5 becomes 10x-2.
 */
package com.lannorel.pdf.model;

public class SizeF {

    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Size toSize() {
        return new Size((int) width, (int) height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
