/*
 * Carries the details of one annotation as a mutable data object: two long handles, its page,
 * AnnotationMode, text content, id, color, user private data and the selected text it covers.
 * Values are set all at once by the nine-argument constructor or one at a time by setters, with no
 * checks. Getters read them back unchanged.
 */
package com.lannorel.pdf.model.annotate;

import com.lannorel.pdf.utils.AnnotationMode;

/**
 * 注释信息
 */
public class AnnotationInfo {
    /**
     * public constructor
     */
    public AnnotationInfo() {

    }

    /**
     * Takes nine positional arguments, four of them Strings; content, annotationId,
     * annotationPrivateData and selectContent must be passed in this order, because swapping them
     * still compiles.
     */
    public AnnotationInfo(long annotationList, long annotation, int page, AnnotationMode annotationMode,
                          String content, String annotationId, int color, String annotationPrivateData,
                          String selectContent) {
        // Handles are kept as raw long values; this object neither opens nor releases what they
        // refer to.
        this.annotationList = annotationList;
        this.annotation = annotation;
        this.page = page;
        this.annotationMode = annotationMode;
        this.content = content;
        this.annotationId = annotationId;
        this.color = color;
        this.annotationPrivateData = annotationPrivateData;
        this.selectContent = selectContent;
    }

    /**
     * 有效句柄
     */
    private long annotationList;

    /**
     * 默认值为：0
     */
    private long annotation;
    /**
     * 页码，默认值为：0
     */
    private int page;
    /**
     * 类型
     */
    private AnnotationMode annotationMode;
    /**
     * 文本内容，默认值为：null
     */
    private String content;
    /**
     * 注释ID
     */
    private String annotationId;
    /**
     * 注释颜色
     */
    private int color;
    /**
     * 用户私有数据
     */
    private String annotationPrivateData;

    /**
     * 高亮注释中包含的所有文字
     */
    private String selectContent;

    /**
     * Returns 0 when the object was built with the no-argument constructor and setAnnotation has
     * not been called since.
     */
    public long getAnnotation() {
        return annotation;
    }

    public String getAnnotationId() {
        return annotationId;
    }

    public long getAnnotationList() {
        return annotationList;
    }

    public AnnotationMode getAnnotationMode() {
        return annotationMode;
    }

    public String getAnnotationPrivateData() {
        return annotationPrivateData;
    }

    public int getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    /**
     * The page number is stored as given, with no check against a document's page count.
     */
    public int getPage() {
        return page;
    }

    public String getSelectContent() {
        return selectContent;
    }

    public void setAnnotation(long annotation) {
        this.annotation = annotation;
    }

    public void setAnnotationId(String annotationId) {
        this.annotationId = annotationId;
    }

    public void setAnnotationList(long annotationList) {
        this.annotationList = annotationList;
    }

    public void setAnnotationMode(AnnotationMode annotationMode) {
        this.annotationMode = annotationMode;
    }

    public void setAnnotationPrivateData(String annotationPrivateData) {
        this.annotationPrivateData = annotationPrivateData;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSelectContent(String selectContent) {
        this.selectContent = selectContent;
    }
}
