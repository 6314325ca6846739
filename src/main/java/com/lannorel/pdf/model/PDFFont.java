/*
 * Mutable record of one font plus its caret state, filled field by field through setters. Size,
 * colour, caret flags, handle and names can be read back. The font's own properties (embedded,
 * type, flag, charset, italic, bold, vertical) can only be written here and show up in toString.
 * toString prints the font properties and names but leaves out the caret bold and italic state.
 */
package com.lannorel.pdf.model;

/**
 * A document font as the engine describes it, plus the size, colour and bold/italic state of
 * the caret that uses it.
 */
public class PDFFont {

    /**
     * Engine handle of the font; 0 until setFontInstance is called.
     */
    private long fontInstance;
    private float fontSize;
    private int fontColor;
    /**
     * Caret bold and italic are ints kept apart from the font's own bold and italic below, so the
     * style at the caret can differ from the font's.
     */
    private int caretBold;
    private int caretItalic;
    /**
     * Stored as ints; no value is checked or interpreted in this class.
     */
    private int embedded;
    private int fontType;
    private int flag;
    private int charset;
    private int italic;
    private int bold;
    private int vertical;
    private String familyName;
    private String faceName;
    private String baseFontName;

    public long getFontInstance() {
        return fontInstance;
    }

    public void setFontInstance(long fontInstance) {
        this.fontInstance = fontInstance;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getCaretBold() {
        return caretBold;
    }

    public void setCaretBold(int caretBold) {
        this.caretBold = caretBold;
    }

    public int getCaretItalic() {
        return caretItalic;
    }

    public void setCaretItalic(int caretItalic) {
        this.caretItalic = caretItalic;
    }

    public void setEmbedded(int embedded) {
        this.embedded = embedded;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setCharset(int charset) {
        this.charset = charset;
    }

    public void setItalic(int italic) {
        this.italic = italic;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public void setVertical(int vertical) {
        this.vertical = vertical;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getBaseFontName() {
        return baseFontName;
    }

    public void setBaseFontName(String baseFontName) {
        this.baseFontName = baseFontName;
    }

    /**
     * Used for logging: unset names print as null and unset numbers as 0, so a half-filled object
     * still prints without error.
     */
    @Override
    public String toString() {
        return "PDFFont{fontInstance=" + fontInstance + ", fontSize=" + fontSize + ", fontColor=" + fontColor
                + ", embedded=" + embedded + ", fontType=" + fontType + ", flag=" + flag + ", charset=" + charset
                + ", italic=" + italic + ", bold=" + bold + ", vertical=" + vertical
                + ", familyName=" + familyName + ", faceName=" + faceName + ", baseFontName=" + baseFontName + "}";
    }
}
