// Stand-in for iText 7's PdfPage (com.itextpdf.kernel.pdf; iText is not used here): one Apache
// PDFBox page of a PdfDocument, which can be copied into another document.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfPage {
    final PdfDocument owner;
    public final PDPage page;

    PdfPage(PdfDocument owner, PDPage page) {
        this.owner = owner;
        this.page = page;
    }

    /** A copy of this page for dest; what it inherits from the page tree is written into it. */
    public PdfPage copyTo(PdfDocument dest) {
        COSDictionary dict = new COSDictionary(page.getCOSObject());
        dict.removeItem(COSName.PARENT);
        PDPage copy = new PDPage(dict);
        copy.setMediaBox(page.getMediaBox());
        copy.setCropBox(page.getCropBox());
        copy.setRotation(page.getRotation());
        PDResources resources = page.getResources();
        copy.setResources(resources != null ? resources : new PDResources());
        return new PdfPage(dest, copy);
    }

    public Rectangle getPageSize() {
        PDRectangle box = page.getMediaBox();
        return new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(), box.getWidth(), box.getHeight());
    }

    /** Marks that drawing goes into a content stream after the page's own ones. */
    public PdfPage newContentStreamAfter() {
        return this;
    }

    public PDResources getResources() {
        return page.getResources();
    }
}
