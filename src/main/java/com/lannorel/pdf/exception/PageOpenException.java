package com.lannorel.pdf.exception;

/**
 * A page could not be opened; carries the page index and the cause.
 */
public class PageOpenException extends Exception {

    private final int page;

    public PageOpenException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
