package com.lannorel.pdf.core.pagegraph;

import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.base.BaseSDK;
import com.lannorel.pdf.core.base.BaseSDKTool;
import com.lannorel.pdf.core.document.PDFDocumentTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFFolderFont;
import com.lannorel.pdf.model.PDFFont;
import com.lannorel.pdf.model.PDFPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paragraph editing for edit-text and text boxes, over the PageGraph natives. A page graph is the
 * paragraph analysis of a page; a paragraph handle is edited through its carets (positions
 * between chars). Positions passed in are in PDF space; boxes and carets come back in device
 * pixels through a render matrix.
 */
public class ParaGraphTool {

    /** width and height of the box of a new paragraph, in PDF units */
    private static final float NEW_PARAGRAPH_WIDTH = 200;
    private static final float NEW_PARAGRAPH_HEIGHT = 20;
    /** horizontal scale of inserted text, in percent */
    private static final int HORIZONTAL_SCALE = 100;

    private final PageGraph pageGraph = PageGraph.getPageGraphInstance();
    /** page handle -> its page graph, analysed again when the page's editor count is -1 */
    private final Map<Long, Long> pageGraphs = new HashMap<>();

    public static class ParaGraphToolHolder {
        public static final ParaGraphTool INSTANCE = new ParaGraphTool();

        private ParaGraphToolHolder() {
        }
    }

    private ParaGraphTool() {
    }

    public static ParaGraphTool getParaGraphInstance() {
        return ParaGraphToolHolder.INSTANCE;
    }

    //-------------------page graph-----------

    /**
     * The paragraph analysis of the page, made once and again after its content changed.
     *
     * @return the page graph, 0 when the page cannot be opened
     */
    public synchronized long getLogicalStructAnalyser(PDFDocument document, int page) {
        PDFPage pdfPage = PDFCoreTool.getInstance().getSelectPageInfo(document, page, true);
        long pageHandle = pdfPage.nativePagesPtr;
        if (pageHandle == 0) {
            return 0;
        }
        Long cached = pageGraphs.get(pageHandle);
        if (cached != null && pdfPage.getEditorCount() != -1) {
            return cached;
        }
        long analyser = BaseSDK.getBaseSDKInstance().createLogicalStructAnalyser();
        if (analyser == 0) {
            return 0;
        }
        pdfPage.setEditorCount(pageGraph.doAnalyse(pageHandle, analyser));
        pageGraphs.put(pageHandle, analyser);
        return analyser;
    }

    /**
     * @return a new empty paragraph starting at the point (PDF space)
     */
    public long addParaGraph(PDFDocument document, int page, float x, float y) {
        long graph = getLogicalStructAnalyser(document, page);
        if (graph == 0) {
            return 0;
        }
        return pageGraph.newParagraphAt(graph, x, y, NEW_PARAGRAPH_WIDTH, NEW_PARAGRAPH_HEIGHT);
    }

    public boolean deleteParaGraph(long graph, long paragraph) {
        return pageGraph.deleteParagraph(graph, paragraph) != 0;
    }

    /**
     * @return the boxes of all paragraphs of the page, in device pixels through the matrix; their
     * handles, in the same order, go to the page's editor paragraphs
     */
    public List<RectF> getParaInfo(PDFDocument document, long matrix, int page) {
        List<RectF> rects = new ArrayList<>();
        long graph = getLogicalStructAnalyser(document, page);
        if (graph == 0) {
            return rects;
        }
        List<Long> paragraphs = new ArrayList<>();
        int count = pageGraph.getParagraphCount(graph);
        for (int i = 0; i < count; i++) {
            long paragraph = pageGraph.getParagraph(graph, i);
            if (paragraph != 0) {
                rects.add(getParaEditorPosition(paragraph, matrix));
                paragraphs.add(paragraph);
            }
        }
        synchronized (document.nativePagesPtr) {
            PDFCoreTool.getInstance().getSelectPageInfo(document, page, true).setEditorPara(paragraphs);
        }
        return rects;
    }

    /**
     * @return {box in device pixels, paragraph handle} of the paragraph at the point (PDF space);
     * an empty box and handle 0 when there is none
     */
    public Object[] getParaEditorPoint(PDFDocument document, int page, float x, float y, long matrix) {
        long graph = getLogicalStructAnalyser(document, page);
        long paragraph = graph == 0 ? 0 : pageGraph.getParagraph(graph, x, y);
        if (paragraph == 0) {
            return new Object[]{new RectF(), 0L};
        }
        return new Object[]{getParaEditorPosition(paragraph, matrix), paragraph};
    }

    //-------------------paragraph box-----------

    private float[] bbox(long paragraph) {
        float[] bbox = new float[4];
        pageGraph.getBBoxPageGraph(paragraph, bbox);
        return bbox;
    }

    /**
     * @return the paragraph box in device pixels through the matrix
     */
    public RectF getParaEditorPosition(long paragraph, long matrix) {
        float[] b = bbox(paragraph);
        RectF rect = PDFCoreTool.getInstance().transformCoordinateRectFNoRelease(matrix, new RectF(b[0], b[1], b[2], b[3]), false);
        if (rect == null) {
            return new RectF();
        }
        rect.sort();
        return rect;
    }

    /**
     * @return the corners of the paragraph box in PDF space, x, y each: left bottom, right bottom,
     * right top, left top
     */
    public float[] getParaEditorOriginPosition(long paragraph) {
        float[] b = bbox(paragraph);
        float left = Math.min(b[0], b[2]);
        float right = Math.max(b[0], b[2]);
        float top = Math.max(b[1], b[3]);
        float bottom = Math.min(b[1], b[3]);
        return new float[]{left, bottom, right, bottom, right, top, left, top};
    }

    public void moveTextParaGraph(long paragraph, float dx, float dy) {
        pageGraph.offsetPageGraph(paragraph, dx, dy);
    }

    //-------------------carets-----------

    public int getCaretAt(long paragraph, float x, float y) {
        return pageGraph.getCaretAtPageGraph(paragraph, x, y);
    }

    public int getCurrentCaret(long paragraph) {
        return pageGraph.getCurrentCaretPageGraph(paragraph);
    }

    public int getFirstParaCursor(long paragraph) {
        return 0;
    }

    /**
     * @return the caret after the last char
     */
    public int getLastParaCursor(long paragraph) {
        return pageGraph.getNextCaretPageGraph(paragraph, 0, Integer.MAX_VALUE / 2);
    }

    /**
     * @return the caret line, top point then bottom point, in device pixels through the matrix
     */
    public List<PointF> getCaretPosition(long paragraph, int caret, long matrix) {
        float[] x = new float[2];
        float[] y = new float[2];
        pageGraph.getCaretPosPageGraph(paragraph, caret, x, y);
        List<PointF> line = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PointF point = PDFCoreTool.getInstance().transformCoordinatePointFNoRelease(matrix, new PointF(x[i], y[i]), false);
            if (point != null) {
                line.add(point);
            }
        }
        return line;
    }

    /**
     * @return the boxes of the chars between the carets, in device pixels through the matrix
     */
    public List<RectF> getSelectRect(long paragraph, int start, int end, long matrix) {
        List<RectF> rects = new ArrayList<>();
        int count = pageGraph.countSelBoxPageGraph(paragraph, Math.min(start, end), Math.max(start, end));
        float[] box = new float[4];
        for (int i = 0; i < count; i++) {
            pageGraph.getSelBoxPageGraph(paragraph, i, box);
            RectF rect = PDFCoreTool.getInstance().transformCoordinateRectFNoRelease(matrix, new RectF(box[0], box[1], box[2], box[3]), false);
            if (rect != null) {
                rect.sort();
                rects.add(rect);
            }
        }
        return rects;
    }

    /**
     * @return {start, end} of the carets changed by the last style change
     */
    public int[] updateChangeGraph(long paragraph) {
        int[] range = new int[2];
        pageGraph.getCurrentCaretRangePageGraph(paragraph, range);
        return range;
    }

    //-------------------text-----------

    public String getAllText(long paragraph) {
        return getSelectText(paragraph, getFirstParaCursor(paragraph), getLastParaCursor(paragraph));
    }

    public String getSelectText(long paragraph, int start, int end) {
        String text = pageGraph.getTextPageGraph(paragraph, Math.min(start, end), Math.max(start, end));
        return text == null ? "" : text;
    }

    /**
     * Inserts one char at the caret in the font, size, colour, bold and italic of font. When the
     * font has no glyph for it, the first folder font that has one is used, else a substitute font.
     */
    public void insertCharS(List<PDFFolderFont> folderFonts, long document, long paragraph, int caret, PDFFont font, char c) {
        long fontHandle = font.getFontInstance();
        if (fontHandle != 0 && !BaseSDKTool.getBaseSDKToolInstance().isCharContain(fontHandle, c)) {
            long found = 0;
            if (folderFonts != null) {
                for (PDFFolderFont folderFont : folderFonts) {
                    if (folderFont.getFontInstance() == 0) {
                        continue;
                    }
                    long docFont = PDFDocumentTool.getPDFDocumentToolInstance().addFolderFont(document, folderFont.getFontInstance(), folderFont.getCharset());
                    if (docFont != 0 && BaseSDKTool.getBaseSDKToolInstance().isCharContain(docFont, c)) {
                        found = docFont;
                        break;
                    }
                }
            }
            if (found == 0) {
                found = BaseSDKTool.getBaseSDKToolInstance().findSubstFont(fontHandle, 0);
            }
            if (found != 0) {
                fontHandle = found;
            }
        }
        pageGraph.insertTextPageGraph(paragraph, caret, fontHandle, font.getFontSize(), font.getFontColor(),
                String.valueOf(c), HORIZONTAL_SCALE, 0, 0);
        if (font.getCaretBold() != pageGraph.isBoldPageGraph(paragraph, caret + 1)) {
            pageGraph.setBoldPageGraph(paragraph, caret, caret + 1);
        }
        if (font.getCaretItalic() != pageGraph.isItalicPageGraph(paragraph, caret + 1)) {
            pageGraph.setItalicPageGraph(paragraph, caret, caret + 1);
        }
    }

    /**
     * Deletes the char before the caret.
     */
    public void deleteChar(long paragraph, int caret) {
        pageGraph.backSpaceAtPageGraph(paragraph, caret);
    }

    public void deleteSelectChar(long paragraph, int start, int end) {
        pageGraph.deleteTextPageGraph(paragraph, Math.min(start, end), Math.max(start, end));
    }

    public void newLine(long paragraph, int caret) {
        pageGraph.insertReturnPageGraph(paragraph, caret);
    }

    //-------------------style-----------

    /**
     * @return the font of the char before the caret with its size, colour and bold/italic state;
     * null when there is none
     */
    public PDFFont getCaretFontInfo(long paragraph, int caret) {
        long fontHandle = pageGraph.getFontPageGraph(paragraph, caret);
        if (fontHandle == 0) {
            return null;
        }
        PDFFont font = BaseSDKTool.getBaseSDKToolInstance().getCaretFontInfo(fontHandle);
        if (font == null) {
            return null;
        }
        font.setFontSize(pageGraph.getFontSizePageGraph(paragraph, caret));
        font.setFontColor(pageGraph.getFontColorPageGraph(paragraph, caret));
        font.setCaretBold(pageGraph.isBoldPageGraph(paragraph, caret));
        font.setCaretItalic(pageGraph.isItalicPageGraph(paragraph, caret));
        return font;
    }

    public boolean setSelectCaretFont(long paragraph, int start, int end, long font) {
        return pageGraph.setFontPageGraph(paragraph, start, end, font) != 0;
    }

    public boolean setSelectCaretFontSize(long paragraph, int start, int end, float size) {
        return pageGraph.setFontSizePageGraph(paragraph, start, end, size) != 0;
    }

    public boolean setSelectCaretsColor(long paragraph, int start, int end, int color) {
        return pageGraph.setTextColorPageGraph(paragraph, start, end, color) != 0;
    }

    /**
     * Toggles bold on the chars between the carets.
     */
    public boolean setSelectCaretBold(long paragraph, int start, int end) {
        return pageGraph.setBoldPageGraph(paragraph, start, end) != 0;
    }

    /**
     * Toggles italic on the chars between the carets.
     */
    public boolean setSelectCaretItalic(long paragraph, int start, int end) {
        return pageGraph.setItalicPageGraph(paragraph, start, end) != 0;
    }
}
