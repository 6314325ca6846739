// Stand-in for iText 7's PdfExtGState (com.itextpdf.kernel.pdf.extgstate; iText is not used here):
// the fill and stroke opacity of an Apache PDFBox graphics state.
package com.itextpdf.kernel.pdf.extgstate;

import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

public class PdfExtGState {
    public final PDExtendedGraphicsState state = new PDExtendedGraphicsState();

    public PdfExtGState setFillOpacity(float opacity) {
        state.setNonStrokingAlphaConstant(opacity);
        return this;
    }

    public PdfExtGState setStrokeOpacity(float opacity) {
        state.setStrokingAlphaConstant(opacity);
        return this;
    }
}
