// Stand-in for iText 7's layout Canvas (com.itextpdf.layout; iText is not used here): draws one line
// of text on a PdfCanvas through Apache PDFBox, centred or aligned at a point and turned by an angle
// in degrees. Without a font set, or for characters the font lacks, Helvetica draws what it can.
package com.itextpdf.layout;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.property.TextAlignment;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;
import java.io.UncheckedIOException;

public class Canvas {
    private final PdfCanvas pdfCanvas;
    private final PdfDocument document;
    private DeviceRgb color = new DeviceRgb(0, 0, 0);
    private float fontSize = 12;
    private PdfFont font;
    private boolean bold;

    /**
     * This stub ignores area, so it bounds nothing, unlike iText, whose Canvas uses that rectangle
     * as its layout area.
     */
    public Canvas(PdfCanvas pdfCanvas, PdfDocument document, Rectangle area) {
        this.pdfCanvas = pdfCanvas;
        this.document = document;
    }

    public Canvas setFontColor(DeviceRgb color) {
        this.color = color;
        return this;
    }

    public Canvas setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Canvas setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Canvas setBold() {
        bold = true;
        return this;
    }

    public Canvas showTextAligned(String text, float x, float y, TextAlignment alignment, float angle) {
        try {
            PDFont pdFont = font != null ? PDType0Font.load(document.getPDDocument(), font.file)
                    : new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < text.length(); ) {
                int cp = text.codePointAt(i);
                String ch = new String(Character.toChars(cp));
                try {
                    pdFont.encode(ch);
                    shown.append(ch);
                } catch (IllegalArgumentException | IOException e) {
                    // the font has no glyph for it
                }
                i += Character.charCount(cp);
            }
            float width = pdFont.getStringWidth(shown.toString()) / 1000 * fontSize;
            float dx = alignment == TextAlignment.CENTER ? -width / 2 : alignment == TextAlignment.RIGHT ? -width : 0;
            PDPageContentStream cs = pdfCanvas.stream;
            cs.setNonStrokingColor(color.red / 255f, color.green / 255f, color.blue / 255f);
            cs.setStrokingColor(color.red / 255f, color.green / 255f, color.blue / 255f);
            cs.beginText();
            if (bold) {
                cs.setRenderingMode(RenderingMode.FILL_STROKE);
            }
            cs.setFont(pdFont, fontSize);
            // The angle is read as degrees and converted to radians here, unlike iText, whose
            // showTextAligned takes the angle in radians.
            Matrix matrix = Matrix.getRotateInstance(Math.toRadians(angle), x, y);
            matrix.translate(dx, -fontSize / 3);
            cs.setTextMatrix(matrix);
            cs.showText(shown.toString());
            cs.endText();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
}
