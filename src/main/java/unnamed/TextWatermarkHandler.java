/*
 * A subclass that passes its context, font colour, opacity and text straight to
 * WatermarkEventHandler and adds no behaviour.
 */
package unnamed;

import android.content.Context;

import com.itextpdf.kernel.colors.DeviceRgb;

/**
 * The name PdfPageExporter uses for WatermarkEventHandler.
 */
public class TextWatermarkHandler extends WatermarkEventHandler {
    public TextWatermarkHandler(Context context, DeviceRgb fontColor, float opacity, String watermarkText) {
        super(context, fontColor, opacity, watermarkText);
    }
}
