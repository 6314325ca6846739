package com.lannorel.pdf.utils;

/**
 * How pages are fitted to the view: to its width, its height, or inside both.
 */
public enum FitType {
    WIDTH, HEIGHT, BOTH
}
