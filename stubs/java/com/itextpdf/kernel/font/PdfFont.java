// Stand-in for iText 7's PdfFont (com.itextpdf.kernel.font; iText is not used here): a TrueType font
// file to be loaded by Apache PDFBox into the document it draws on.
package com.itextpdf.kernel.font;

import java.io.File;

public class PdfFont {
    public final File file;

    PdfFont(File file) {
        this.file = file;
    }
}
