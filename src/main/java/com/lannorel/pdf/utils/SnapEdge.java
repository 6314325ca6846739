package com.lannorel.pdf.utils;

/**
 * The edge of a page the view snaps to.
 */
public enum SnapEdge {
    START, CENTER, END, NONE
}
