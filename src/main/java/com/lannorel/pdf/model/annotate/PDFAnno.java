/*
 * Mutable bag of settings filled through setters before an annotation is written; nothing here
 * checks that values are in range or that pointsCount matches the points array. alpha starts at 1,
 * every other number at 0, and the strings and points at null.
 */
package com.lannorel.pdf.model.annotate;

/**
 * What a new annotation gets written with: the engine annotation handle, name, author, colours,
 * date (creation or modification), points (quads, an ink stroke or a rect), width, opacity and
 * engine subtype.
 */
public class PDFAnno {

    private long annotationInstance;
    private String annotationName;
    private String author;
    private int color;
    private int fillColor;
    /**
     * Which date this string holds is told by createOrModify.
     */
    private String date;
    /** 0 creation date, 1 modification date */
    private int createOrModify;
    private float[] points;
    /**
     * Kept apart from points.length, so whoever fills this object must keep the two in step.
     */
    private int pointsCount;
    private int subType;
    private int borderWidth;
    /**
     * 1 means fully opaque, so a fresh instance is drawn opaque unless setAlpha is called.
     */
    private float alpha = 1f;

    public long getAnnotationInstance() {
        return annotationInstance;
    }

    public void setAnnotationInstance(long annotationInstance) {
        this.annotationInstance = annotationInstance;
    }

    public String getAnnotationName() {
        return annotationName;
    }

    public void setAnnotationName(String annotationName) {
        this.annotationName = annotationName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCreateOrModify() {
        return createOrModify;
    }

    public void setCreateOrModify(int createOrModify) {
        this.createOrModify = createOrModify;
    }

    public float[] getPoints() {
        return points;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show up here.
     */
    public void setPoints(float[] points) {
        this.points = points;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
