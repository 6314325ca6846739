// Stand-in for iText 7's PdfCanvas (com.itextpdf.kernel.pdf.canvas; iText is not used here): an Apache
// PDFBox content stream appended after a page's own content, so what it draws lies on top.
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;

import java.io.IOException;
import java.io.UncheckedIOException;

public class PdfCanvas {
    public final PdfDocument document;
    public final PdfPage page;
    public final PDPageContentStream stream;

    public PdfCanvas(PdfPage contentStreamOf, PDResources resources, PdfDocument document) {
        this.document = document;
        this.page = contentStreamOf;
        try {
            stream = new PDPageContentStream(document.getPDDocument(), contentStreamOf.page,
                    PDPageContentStream.AppendMode.APPEND, true, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PdfCanvas setExtGState(PdfExtGState state) {
        try {
            stream.setGraphicsStateParameters(state.state);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public void release() {
        try {
            stream.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
