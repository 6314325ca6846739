/*
 * Records one annotation edit as a Serializable data object. It holds the annotation and list
 * handles, an index, page and x/y position, the AnnotationTaskTool.State of the operation, and
 * paired before/after values for content text, color, line width, opacity and point lists. It has
 * no logic: callers fill it through the constructor and setters and read it back through getters.
 */
package com.lannorel.pdf.model.annotate;

import android.graphics.PointF;

import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;

import java.io.Serializable;
import java.util.List;

/**
 * 撤销重做对象
 */

public class AnnotationRedoUndo implements Serializable {

    /**
     * 注释句柄
     */
    private long annotationHandler;

    /**
     * index
     */
    private int index;
    /**
     * 纵坐标
     */
    private float y;
    /**
     * 横坐标
     */
    private float x;
    /**
     * 编辑前数据
     */
    private String contentBefore;
    /**
     * 编辑后数据
     */
    private String contentAfter;

    /**
     * Handle of the annotation list, a raw long like annotationHandler; it is set only by the
     * four-argument constructor or by setCurrentAnnotationList.
     */
    private long currentAnnotationList;

    /**
     * 注释操作状态
     */
    private AnnotationTaskTool.State state;

    /**
     * 页码
     */
    private int page;
    /**
     * 颜色
     */
    private int colorBefore;
    /**
     * 颜色
     */
    private int colorAfter;
    /**
     * 线宽
     */
    private float widthBefore;
    /**
     * 线宽
     */
    private float widthAfter;

    /**
     * 透明度
     */
    private float opacityBefore;
    /**
     * 透明度
     */
    private float opacityAfter;

    /**
     * 编辑前的注释集合
     */
    private List<List<PointF>> annotationPointsBefore;
    /**
     * 编辑后的注释集合
     */
    private List<List<PointF>> annotationPointsAfter;

    /**
     * Leaves every field at its Java default: handles, index, page, colors and other numbers are
     * 0, while strings, state and point lists are null.
     */
    public AnnotationRedoUndo() {
    }

    /**
     * Sets only the handle, index, list handle and state; page, position and all before/after
     * values stay at their defaults until their setters run.
     */
    public AnnotationRedoUndo(long annotationHandler, int index,
                              long currentAnnotationList, AnnotationTaskTool.State state) {
        this.annotationHandler = annotationHandler;
        this.index = index;
        this.currentAnnotationList = currentAnnotationList;
        this.state = state;
    }

    public long getAnnotationHandler() {
        return annotationHandler;
    }

    /**
     * Returns the stored list object itself, so changes made through the returned list also change
     * this record.
     */
    public List<List<PointF>> getAnnotationPointsAfter() {
        return annotationPointsAfter;
    }

    public List<List<PointF>> getAnnotationPointsBefore() {
        return annotationPointsBefore;
    }


    public int getColorAfter() {
        return colorAfter;
    }

    /**
     * Nothing ties a Before value to its After value; either side may be set alone, and the other
     * keeps its default.
     */
    public int getColorBefore() {
        return colorBefore;
    }

    public String getContentAfter() {
        return contentAfter;
    }

    public String getContentBefore() {
        return contentBefore;
    }

    public long getCurrentAnnotationList() {
        return currentAnnotationList;
    }

    public int getIndex() {
        return index;
    }

    public float getOpacityAfter() {
        return opacityAfter;
    }

    public float getOpacityBefore() {
        return opacityBefore;
    }

    public int getPage() {
        return page;
    }

    public AnnotationTaskTool.State getState() {
        return state;
    }

    public float getWidthAfter() {
        return widthAfter;
    }

    public float getWidthBefore() {
        return widthBefore;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setAnnotationHandler(long annotationHandler) {
        this.annotationHandler = annotationHandler;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later edits to that list
     * show up here.
     */
    public void setAnnotationPointsAfter(List<List<PointF>> annotationPointsAfter) {
        this.annotationPointsAfter = annotationPointsAfter;
    }

    public void setAnnotationPointsBefore(List<List<PointF>> annotationPointsBefore) {
        this.annotationPointsBefore = annotationPointsBefore;
    }

    public void setColorAfter(int colorAfter) {
        this.colorAfter = colorAfter;
    }

    public void setColorBefore(int colorBefore) {
        this.colorBefore = colorBefore;
    }

    public void setContentAfter(String contentAfter) {
        this.contentAfter = contentAfter;
    }

    public void setContentBefore(String contentBefore) {
        this.contentBefore = contentBefore;
    }

    public void setCurrentAnnotationList(long currentAnnotationList) {
        this.currentAnnotationList = currentAnnotationList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOpacityAfter(float opacityAfter) {
        this.opacityAfter = opacityAfter;
    }

    public void setOpacityBefore(float opacityBefore) {
        this.opacityBefore = opacityBefore;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setState(AnnotationTaskTool.State state) {
        this.state = state;
    }

    public void setWidthAfter(float widthAfter) {
        this.widthAfter = widthAfter;
    }

    public void setWidthBefore(float widthBefore) {
        this.widthBefore = widthBefore;
    }

    /**
     * x and y are independent floats with no unit or range check.
     */
    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
