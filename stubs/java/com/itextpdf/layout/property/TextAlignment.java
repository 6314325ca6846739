// Stand-in for iText 7's TextAlignment (com.itextpdf.layout.property; iText is not used here).
package com.itextpdf.layout.property;

public enum TextAlignment {
    LEFT, CENTER, RIGHT
}
