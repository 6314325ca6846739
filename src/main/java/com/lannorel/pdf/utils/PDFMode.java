package com.lannorel.pdf.utils;

/**
 * What touches on the PDFView act on: reading, text editing, image editing or annotating.
 */
public enum PDFMode {
    Common, EditText, EditImage, Anno
}
