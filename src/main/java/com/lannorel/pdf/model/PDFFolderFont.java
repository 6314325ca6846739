/*
 * Holds one folder font's description as plain fields that are filled one by one through setters,
 * with no check on any value. Nothing is computed here; the object only carries what was set until
 * the handle is passed on.
 */
package com.lannorel.pdf.model;

/**
 * A font file found in a font folder, for one of its charsets. fontInstance is the engine's font
 * info handle, later added to a document with PDFDocumentTool.addFolderFont.
 */
public class PDFFolderFont {

    /**
     * Engine font info handle kept as a long; it stays 0 until setFontInstance is called.
     */
    private long fontInstance;
    private String path;
    private String fileName;
    private String familyName;
    private String faceName;
    /**
     * Charset this entry stands for, so one font file with several charsets can give several
     * entries.
     */
    private int charset;
    /**
     * Stored as ints rather than booleans; this class does not interpret their values.
     */
    private int bold;
    private int fixedWidth;
    private int vertical;

    public long getFontInstance() {
        return fontInstance;
    }

    public void setFontInstance(long fontInstance) {
        this.fontInstance = fontInstance;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public int getCharset() {
        return charset;
    }

    public void setCharset(int charset) {
        this.charset = charset;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    public void setVertical(int vertical) {
        this.vertical = vertical;
    }
}
