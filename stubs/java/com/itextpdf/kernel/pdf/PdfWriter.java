// Stand-in for iText 7's PdfWriter (com.itextpdf.kernel.pdf; iText is not used here): the stream a
// written PdfDocument is saved to when it closes. The PDF work is done by Apache PDFBox.
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }

    public void close() throws IOException {
        out.close();
    }
}
