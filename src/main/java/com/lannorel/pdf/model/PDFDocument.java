package com.lannorel.pdf.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An open document as the Java side sees it: the engine's document handle, the page count and
 * one PDFPage per page (its engine page handle is filled when the page is opened). Passed between
 * activities while the engine document stays open.
 */
public class PDFDocument implements Serializable {

    /** 0 ok, 1 file error, 2 format error, 3 password required or wrong, 4 handle error, 5 licence error */
    private int status;
    private long nativeDocInstance;
    private int pageCount;
    private String path;
    /** one entry per page, in page order */
    public ArrayList<PDFPage> nativePagesPtr = new ArrayList<>();

    public PDFDocument() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getNativeDocInstance() {
        return nativeDocInstance;
    }

    public void setNativeDocInstance(long nativeDocInstance) {
        this.nativeDocInstance = nativeDocInstance;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * One outline entry: its title, the index of the page it points at and its zoom mode.
     */
    public static class Bookmark implements Serializable {
        private final String title;
        private final int pageIdx;
        private final int zoomMode;

        public Bookmark(String title, int pageIdx, int zoomMode) {
            this.title = title;
            this.pageIdx = pageIdx;
            this.zoomMode = zoomMode;
        }

        public String getTitle() {
            return title;
        }

        public int getPageIdx() {
            return pageIdx;
        }

        public int getZoomMode() {
            return zoomMode;
        }
    }
}
