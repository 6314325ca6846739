package com.lannorel.pdf.utils;

import com.lannorel.pdf.model.PDFFont;

/**
 * The 14 standard PDF fonts, with the names the font panel shows for them.
 */
public class FontMap {

    /** base font names the engine adds as standard fonts */
    public static final String[] fontString = {
            "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique",
            "Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic",
            "Courier", "Courier-Bold", "Courier-Oblique", "Courier-BoldOblique",
            "Symbol", "ZapfDingbats"};

    /** names shown in the font panel, in the order of fontLocalStringMap */
    public static final String[] fontLocalString = {
            "Helvetica", "Helvetica Bold", "Helvetica Italic", "Helvetica Bold Italic",
            "Times Roman", "Times Bold", "Times Italic", "Times Bold Italic",
            "Courier", "Courier Bold", "Courier Italic", "Courier Bold Italic",
            "Symbol", "Zapf Dingbats"};

    /** the font name handed to EditTextTaskTool for each entry of fontLocalString */
    public static final String[] fontLocalStringMap = fontString;

    private FontMap() {
    }

    /**
     * @return the index of the font's base name among the standard fonts, -1 if it is none of them
     */
    public static int getLocalCharName(PDFFont font) {
        if (font == null || font.getBaseFontName() == null) {
            return -1;
        }
        String base = font.getBaseFontName();
        // a subset font is named "ABCDEF+Name"
        int plus = base.indexOf('+');
        if (plus >= 0) {
            base = base.substring(plus + 1);
        }
        for (int i = 0; i < fontString.length; i++) {
            if (fontString[i].equals(base)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the shown name of the standard font at index
     */
    public static String getLocalFontName(int index) {
        return fontLocalString[index];
    }
}
