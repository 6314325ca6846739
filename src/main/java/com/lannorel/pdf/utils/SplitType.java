package com.lannorel.pdf.utils;

/**
 * How a document is split: by outline (directory), fixed page count, page ranges, selected pages
 * or file size.
 */
public enum SplitType {
    NONE, DIRECTORY, PAGES, RANGE, SELECT, SIZE
}
