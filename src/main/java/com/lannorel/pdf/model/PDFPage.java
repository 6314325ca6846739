package com.lannorel.pdf.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a PDFDocument: the engine page handle (0 until the page is opened), and the
 * paragraphs text editing found on it (their handles in the order of their boxes; a count of -1
 * asks for the page to be analysed again after its content changed).
 */
public class PDFPage implements Serializable {

    public long nativePagesPtr;
    private int editorCount;
    private List<Long> editorPara = new ArrayList<>();

    public PDFPage() {
    }

    public int getEditorCount() {
        return editorCount;
    }

    public void setEditorCount(int editorCount) {
        this.editorCount = editorCount;
    }

    public List<Long> getEditorPara() {
        return editorPara;
    }

    public void setEditorPara(List<Long> editorPara) {
        this.editorPara = editorPara;
    }
}
