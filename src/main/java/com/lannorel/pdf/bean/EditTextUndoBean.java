/*
 * Holds one mutable undo record for a text edit: the page, the text, an int start/end pair, a long
 * font value, several float coordinate pairs, an optional paragraph value, a type string and two
 * position-to-PDFFont maps. Each field is read and written only through plain getters and setters
 * with no checks or logic, and the two maps can also be filled or emptied entry by entry.
 */
package com.lannorel.pdf.bean;

import com.lannorel.pdf.model.PDFFont;

import java.util.HashMap;

public class EditTextUndoBean {
    /**
     * Primitive fields read as 0 until they are set, while text, paraGraph and type read as null.
     */
    private int page;
    private String text;
    private int startCard;
    private int endCard;
    private long font;
    private float xDown;
    private float yDown;
    private float pdfViewCurrentX;
    private float pdfViewCurrentY;
    private float windowX;
    private float windowY;
    private float endX;
    private float endY;
    /**
     * This is a boxed Long, so unlike the primitive font it can be null when never set.
     */
    private Long paraGraph;
    private String type;

    /**
     * Both maps start empty and non-null, and the put methods keep one PDFFont per position, so a
     * repeated position replaces the earlier entry.
     */
    private HashMap<Integer, PDFFont> newPdfFontHashMap=new HashMap<>();
    private HashMap<Integer, PDFFont> pdfFontHashMap=new HashMap<>();

    public void putNewPdfFontHashMap(int position,PDFFont pdfFont){
        newPdfFontHashMap.put(position,pdfFont);
    }
    public void putPdfFontHashMap(int position,PDFFont pdfFont){
        pdfFontHashMap.put(position,pdfFont);
    }
    /**
     * The map is cleared in place, so a map obtained earlier from the getter is emptied too.
     */
    public void clearNewPdfHashMap(){
        newPdfFontHashMap.clear();
    }
    public void clearOldPdfHashMap(){
        pdfFontHashMap.clear();
    }

    /**
     * Returns the bean's own map rather than a copy, so edits made through it change this record.
     */
    public HashMap<Integer, PDFFont> getNewPdfFontHashMap() {
        return newPdfFontHashMap;
    }

    public HashMap<Integer, PDFFont> getPdfFontHashMap() {
        return pdfFontHashMap;
    }

    /**
     * Replaces the map reference itself; passing null makes later put and clear calls throw
     * NullPointerException.
     */
    public void setNewPdfFontHashMap(HashMap<Integer, PDFFont> newPdfFontHashMap) {
        this.newPdfFontHashMap = newPdfFontHashMap;
    }

    public void setPdfFontHashMap(HashMap<Integer, PDFFont> pdfFontHashMap) {
        this.pdfFontHashMap = pdfFontHashMap;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public float getWindowX() {
        return windowX;
    }

    public float getWindowY() {
        return windowY;
    }

    public void setWindowX(float windowX) {
        this.windowX = windowX;
    }

    public void setWindowY(float windowY) {
        this.windowY = windowY;
    }

    public float getxDown() {
        return xDown;
    }

    public float getyDown() {
        return yDown;
    }

    public float getPdfViewCurrentX() {
        return pdfViewCurrentX;
    }

    public float getPdfViewCurrentY() {
        return pdfViewCurrentY;
    }

    public void setxDown(float xDown) {
        this.xDown = xDown;
    }

    public void setyDown(float yDown) {
        this.yDown = yDown;
    }

    public void setPdfViewCurrentX(float pdfViewCurrentX) {
        this.pdfViewCurrentX = pdfViewCurrentX;
    }

    public void setPdfViewCurrentY(float pdfViewCurrentY) {
        this.pdfViewCurrentY = pdfViewCurrentY;
    }


    public String getText() {
        return text;
    }

    public int getStartCard() {
        return startCard;
    }

    public int getEndCard() {
        return endCard;
    }

    public long getFont() {
        return font;
    }

    public Long getParaGraph() {
        return paraGraph;
    }

    public String getType() {
        return type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStartCard(int startCard) {
        this.startCard = startCard;
    }

    public void setEndCard(int endCard) {
        this.endCard = endCard;
    }

    public void setFont(long font) {
        this.font = font;
    }

    public void setParaGraph(Long paraGraph) {
        this.paraGraph = paraGraph;
    }

    public void setType(String type) {
        this.type = type;
    }
}
