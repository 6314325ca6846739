package com.lannorel.pdf.utils;

/**
 * Scroll direction and page mode: continuous, or one page at a time with snapping.
 */
public enum LoadViewStatus {
    VERTICAL_CONT, VERTICAL_SINGLE, HORIZONTAL_CONT, HORIZONTAL_SINGLE
}
