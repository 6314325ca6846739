package com.lannorel.pdf.utils;

/**
 * Page colour modes, stored in the preferences by code. The colour panels hand over these codes
 * (the swatch order in PDFColorView, the flag of each entry in PDFViewSetting).
 */
public enum RenderPDFColor {
    NORMAL(0), BLACK(1), GREEN(2), GREY(3), ALMONDYellow(4), BLUE(6);

    private final int code;

    RenderPDFColor(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * @return the mode with this code, NORMAL for an unknown code
     */
    public static RenderPDFColor lookupByCode(int code) {
        for (RenderPDFColor color : values()) {
            if (color.code == code) {
                return color;
            }
        }
        return NORMAL;
    }
}
