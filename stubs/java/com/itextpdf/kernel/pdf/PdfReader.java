// Stand-in for iText 7's PdfReader (com.itextpdf.kernel.pdf; iText is not used here): names the file
// a PdfDocument opens for reading through Apache PDFBox.
package com.itextpdf.kernel.pdf;

public class PdfReader {
    final String path;

    public PdfReader(String path) {
        this.path = path;
    }
}
