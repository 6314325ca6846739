// Stand-in for iText 7's PdfEncodings (com.itextpdf.io.font; iText is not used here).
package com.itextpdf.io.font;

public class PdfEncodings {
    public static final String IDENTITY_H = "Identity-H";
}
