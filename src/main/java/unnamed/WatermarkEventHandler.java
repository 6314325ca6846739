/*
 * iText event handler that stamps a translucent, bold text watermark at the center of each page it
 * is called for, turned 45 degrees. The constructor fixes color, opacity and text; handleEvent
 * opens a canvas on a new content stream after the page's existing content so the text lands on
 * top, applies the opacity, sizes the font from the page height, and releases the canvas.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.itextpdf.io.font.PdfEncodings;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.property.TextAlignment;

import java.io.IOException;

public class WatermarkEventHandler implements IEventHandler {
    public DeviceRgb fontColor;
    public float opacity;
    public String watermarkText;
    /**
     * Recomputed on every event from that page's height; the constructor does not set it.
     */
    public float fontSize;

    public WatermarkEventHandler(Context context, DeviceRgb fontColor, float opacity, String watermarkText) {
        this.fontColor = fontColor;
        this.opacity = opacity;
        this.watermarkText = watermarkText;
    }

    @Override
    public void handleEvent(Event event) {
        // The cast assumes the handler is registered only for PdfDocumentEvent types.
        PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
        PdfDocument pdfDoc = docEvent.getDocument();

        PdfPage page = docEvent.getPage();


        Rectangle pageSize = page.getPageSize();
        Log.d("FinishEventHandler", "handleEvent: 宽：" + pageSize.getWidth() + ", 高：" + pageSize.getHeight());
        PdfCanvas pdfCanvas = new PdfCanvas(page.newContentStreamAfter(), page.getResources(),pdfDoc);
        // Null or empty text leaves the new content stream empty and releases the canvas without
        // drawing.
        if (watermarkText == null || watermarkText.isEmpty()) {
            pdfCanvas.release();
            return;
        }
        PdfExtGState gs1 = new PdfExtGState();
        // Setting both fill and stroke opacity fades glyph fills and outlines alike; 0.3 leaves
        // the text 30 percent opaque.
        gs1.setFillOpacity(opacity);
        gs1.setStrokeOpacity(opacity);
        pdfCanvas.setExtGState(gs1);

        Canvas canvas = new Canvas(pdfCanvas, pdfDoc, page.getPageSize());
        //设置字体颜色
        canvas.setFontColor(fontColor);
        //设置字体大小
        fontSize = pageSize.getHeight() / 14;
        // Size is one fourteenth of the page height, then passed through UiUtils.spToPx; an
        // 842-point tall page gives about 60.1 before conversion.
        float sp = UiUtils.spToPx(fontSize);
        canvas.setFontSize(sp);
        // If the font asset fails to load, the error is only printed and the text is still drawn
        // without this font.
        try {
            PdfFont font = PdfFontFactory.createFont("assets/fonts/SourceHanSansCN-Normal.ttf",
                    PdfEncodings.IDENTITY_H, false);
            canvas.setFont(font);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //设置为粗体
        canvas.setBold();
        //绘制居中的文本，进行45度旋转
        canvas.showTextAligned(watermarkText, pageSize.getWidth() / 2, pageSize.getHeight() / 2, TextAlignment.CENTER, 45);
        //最后关闭canvas
        pdfCanvas.release();
    }
}
