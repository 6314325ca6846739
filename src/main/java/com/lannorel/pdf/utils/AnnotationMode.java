package com.lannorel.pdf.utils;

/**
 * What a touch does in annotation mode. name() keys the stored colour, width and opacity of each.
 */
public enum AnnotationMode {
    none, select, Highlight, areaHighlight, underline, strikeout, pencil, markerPen, note, text, eraser
}
