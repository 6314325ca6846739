/*
 * Mutable record of one image-editing step. The six-argument constructor sets both clones, the
 * z-order, the page handle, the state and the flag; the edited page object, page index and
 * top/bottom flags are set later through setters. The no-argument constructor leaves every handle
 * at 0, both flags false and the state at DEFAULT.
 */
package com.lannorel.pdf.model;

import com.lannorel.pdf.tools.task.EditImageTaskTool;

/**
 * One undo/redo step of image editing: the page handle, the object on the page, two off-page
 * clones (before and after), the z-order and what was done. flag ties together the steps of one
 * object.
 */
public class RedoUndo {

    /**
     * clone2 can be replaced through setClone2, while clone1 is fixed once constructed.
     */
    private long clone2;
    private int zOder;
    private long pageInstance;
    private long clone1;
    /**
     * Starts at DEFAULT; the six-argument constructor overwrites it with whatever state it is
     * given.
     */
    private EditImageTaskTool.State state = EditImageTaskTool.State.DEFAULT;
    private long flag;
    /**
     * Set after construction, so it is 0 until setCurrentPageObject is called.
     */
    private long currentPageObject;
    private int pageIndex;
    private boolean imageTop;
    private boolean imageBottom;

    public RedoUndo() {
    }

    public RedoUndo(long clone2, int zOder, long pageInstance, long clone1, EditImageTaskTool.State state, long flag) {
        this.clone2 = clone2;
        this.zOder = zOder;
        this.pageInstance = pageInstance;
        this.clone1 = clone1;
        this.state = state;
        this.flag = flag;
    }

    public long getClone1() {
        return clone1;
    }

    public long getClone2() {
        return clone2;
    }

    public void setClone2(long clone2) {
        this.clone2 = clone2;
    }

    public int getzOder() {
        return zOder;
    }

    public long getPageInstance() {
        return pageInstance;
    }

    public EditImageTaskTool.State getState() {
        return state;
    }

    public void setState(EditImageTaskTool.State state) {
        this.state = state;
    }

    public long getFlag() {
        return flag;
    }

    public long getCurrentPageObject() {
        return currentPageObject;
    }

    public void setCurrentPageObject(long currentPageObject) {
        this.currentPageObject = currentPageObject;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isImageTop() {
        return imageTop;
    }

    public void setImageTop(boolean imageTop) {
        this.imageTop = imageTop;
    }

    public boolean isImageBottom() {
        return imageBottom;
    }

    public void setImageBottom(boolean imageBottom) {
        this.imageBottom = imageBottom;
    }
}
