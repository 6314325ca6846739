// Stand-in for iText 7's PdfDocument (com.itextpdf.kernel.pdf; iText is not used here): a document
// read from a PdfReader or written to a PdfWriter, held as an Apache PDFBox PDDocument. Pages added
// to a written document fire the handlers registered for "InsertPdfPage"; close() saves it.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfDocument {
    final PDDocument document;
    private final PdfWriter writer;
    private final Map<String, List<IEventHandler>> handlers = new HashMap<>();

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
        this.document = new PDDocument();
    }

    public PdfDocument(PdfReader reader) throws IOException {
        this.writer = null;
        this.document = Loader.loadPDF(new File(reader.path));
    }

    public void addEventHandler(String type, IEventHandler handler) {
        handlers.computeIfAbsent(type, k -> new ArrayList<>()).add(handler);
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    /** pageNum counts from 1. */
    public PdfPage getPage(int pageNum) {
        return new PdfPage(this, document.getPage(pageNum - 1));
    }

    public PdfPage addPage(PdfPage page) {
        document.addPage(page.page);
        PdfPage added = new PdfPage(this, page.page);
        List<IEventHandler> list = handlers.get(PdfDocumentEvent.INSERT_PAGE);
        if (list != null) {
            for (IEventHandler handler : list) {
                handler.handleEvent(new PdfDocumentEvent(PdfDocumentEvent.INSERT_PAGE, this, added));
            }
        }
        return added;
    }

    public PDDocument getPDDocument() {
        return document;
    }

    public boolean isClosed() {
        return document.getDocument().isClosed();
    }

    public void close() throws IOException {
        try {
            if (writer != null) {
                document.save(writer.out);
                writer.out.close();
            }
        } finally {
            document.close();
        }
    }
}
