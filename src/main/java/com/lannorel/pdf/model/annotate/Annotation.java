package com.lannorel.pdf.model.annotate;

import com.lannorel.pdf.utils.AnnotationMode;

/**
 * 注释.
 */
public class Annotation {
    /**
     * 注释类型.
     */

    private AnnotationMode annotationMode;
    /**
     * 注释颜色.
     */

    private int color;
    /**
     * 注释图像.
     */

    private int image;
    /**
     * 注释背景.
     */

    private int background;

    /**
     * 获取注释类型.
     *
     * @return 注释类型.
     */

    public AnnotationMode getAnnotationMode() {
        // Null when built with the no-argument constructor and never set.
        return annotationMode;
    }

    /**
     * 获取注释背景.
     *
     * @return 注释背景
     */

    public int getBackground() {
        return background;
    }

    /**
     * 获取注释颜色。
     *
     * @return 注释颜色
     */

    public int getColor() {
        // The color, image and background ints are 0 until set when the no-argument constructor is
        // used.
        return color;
    }

    /**
     * 获取注释图标。
     *
     * @return 注释图标
     */

    public int getImage() {
        return image;
    }

    /**
     * 设置注释类型
     *
     * @param annotationMode 注释类型
     */

    public void setAnnotationMode(AnnotationMode annotationMode) {
        this.annotationMode = annotationMode;
    }

    /**
     * 设置注释背景
     *
     * @param background 注释背景
     */

    public void setBackground(int background) {
        this.background = background;
    }

    /**
     * 设置注释颜色
     *
     * @param color 注释颜色
     */

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 设置注释图标
     *
     * @param image 注释图标
     */

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * public constructor
     * @param annotationMode 注释类型
     * @param color 注释颜色
     * @param image 注释图标
     * @param background 注释背景
     */
    public Annotation(AnnotationMode annotationMode,
                      int color, int image,
                      int background) {
        // All four values are copied in as given, and annotationMode may be null since nothing
        // checks it.
        this.annotationMode = annotationMode;
        this.color = color;
        this.image = image;
        this.background = background;
    }

    /**
     * default constructor
     */
    public Annotation() {

    }
}
