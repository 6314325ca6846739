package com.lannorel.pdf.stubs;

import com.lannorel.pdf.core.pagegraph.PageGraph;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Stands in for the pdfsdk natives of PageGraph under Robolectric with the plain paragraph model
 * of {@link Paragraphs}. A page graph is the analyser handle that doAnalyse(page, analyser) fills;
 * the caret and text natives take a paragraph handle. Natives that no code reaches are left
 * unshadowed.
 */
@Implements(PageGraph.class)
public class ShadowPageGraph {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long newParagraphAt(long graph, float x, float y, float width, float height) {
        synchronized (Engine.LOCK) {
            Paragraphs.Graph g = graph(graph);
            return g == null ? 0 : Paragraphs.newParagraph(g, x, y);
        }
    }

    @Implementation
    protected long getParagraph(long graph, int index) {
        synchronized (Engine.LOCK) {
            Paragraphs.Graph g = graph(graph);
            return g == null || index < 0 || index >= g.paras.size() ? 0 : g.paras.get(index);
        }
    }

    @Implementation
    protected long getParagraph(long graph, float x, float y) {
        synchronized (Engine.LOCK) {
            Paragraphs.Graph g = graph(graph);
            if (g == null) {
                return 0;
            }
            for (long h : g.paras) {
                float[] b = Engine.get(h, Paragraphs.Para.class).bbox();
                if (x >= b[0] && x <= b[2] && y <= b[1] && y >= b[3]) {
                    return h;
                }
            }
            return 0;
        }
    }

    @Implementation
    protected int insertReturnPageGraph(long graph, int caretPos) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return caretPos;
            }
            p.insert(caretPos, "\n", p.style(caretPos));
            return p.caret;
        }
    }

    @Implementation
    protected int backSpaceAtPageGraph(long graph, int caretPos) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null || caretPos <= 0) {
                return Math.max(0, caretPos);
            }
            p.delete(caretPos - 1, caretPos);
            return p.caret;
        }
    }

    @Implementation
    protected int insertTextPageGraph(long graph, int caretPos, long font, float fontSize, int fillColor, String text, int horzScale, int lineSpace, int wordSpace) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null || text == null) {
                return caretPos;
            }
            Paragraphs.Style s = p.style(caretPos).copy();
            if (font != 0) {
                s.font = font;
                Fonts.DocFont f = Engine.get(font, Fonts.DocFont.class);
                if (f != null) {
                    s.bold = f.bold;
                    s.italic = f.italic;
                }
            }
            if (fontSize > 0) {
                s.size = fontSize;
            }
            s.color = fillColor;
            p.insert(caretPos, text, s);
            return p.caret;
        }
    }

    @Implementation
    protected int getCaretAtPageGraph(long graph, float x, float y) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return -1;
            }
            p.caret = p.caretAt(x, y);
            return p.caret;
        }
    }

    @Implementation
    protected int getNextCaretPageGraph(long graph, int startCaret, int steps) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return startCaret;
            }
            int len = p.text.length();
            if (steps == PageGraph.PDF_CARET_LEFT) {
                return Math.max(0, startCaret - 1);
            }
            if (steps == PageGraph.PDF_CARET_RIGHT) {
                return Math.min(len, startCaret + 1);
            }
            float[] at = p.caretPos(startCaret);
            float lineHeight = p.lineHeight();
            float y = (at[1] + at[2]) / 2 + (steps == PageGraph.PDF_CARET_UP ? lineHeight : -lineHeight);
            return p.caretAt(at[0], y);
        }
    }

    @Implementation
    protected int getCaretPosPageGraph(long graph, int caret, float[] x, float[] y) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return 0;
            }
            float[] at = p.caretPos(caret);
            x[0] = at[0];
            y[0] = at[1];
            if (x.length > 1 && y.length > 1) {
                x[1] = at[0];
                y[1] = at[2];
            }
            return 1;
        }
    }

    @Implementation
    protected int getCurrentCaretPageGraph(long graph) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            return p == null ? 0 : p.caret;
        }
    }

    @Implementation
    protected int isHeaderCaretPageGraph(long graph, int caretPos) {
        synchronized (Engine.LOCK) {
            return caretPos <= 0 ? 1 : 0;
        }
    }

    @Implementation
    protected int isTailCaretPageGraph(long graph, int caretPos) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            return p == null || caretPos >= p.text.length() ? 1 : 0;
        }
    }

    @Implementation
    protected void getCurrentCaretRangePageGraph(long graph, int[] caret) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p != null) {
                caret[0] = p.changed[0];
                caret[1] = p.changed[1];
            }
        }
    }

    @Implementation
    protected long getFontPageGraph(long graph, int caret) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            return p == null ? 0 : p.style(caret).font;
        }
    }

    @Implementation
    protected float getFontSizePageGraph(long graph, int caret) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            return p == null ? 0 : p.style(caret).size;
        }
    }

    @Implementation
    protected int getFontColorPageGraph(long graph, int caret) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            return p == null ? 0 : p.style(caret).color;
        }
    }

    @Implementation
    protected int setTextColorPageGraph(long graph, int headCaret, int tailCaret, int color) {
        synchronized (Engine.LOCK) {
            return restyle(graph, headCaret, tailCaret, s -> s.color = color);
        }
    }

    @Implementation
    protected int setFontPageGraph(long graph, int headCaret, int tailCaret, long font) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(font, Fonts.DocFont.class);
            return restyle(graph, headCaret, tailCaret, s -> {
                s.font = font;
                if (f != null) {
                    s.bold = f.bold;
                    s.italic = f.italic;
                }
            });
        }
    }

    @Implementation
    protected int setFontSizePageGraph(long graph, int headCaret, int tailCaret, float fontSize) {
        synchronized (Engine.LOCK) {
            return restyle(graph, headCaret, tailCaret, s -> s.size = fontSize);
        }
    }

    @Implementation
    protected int isBoldPageGraph(long graph, int caret) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            return p != null && p.style(caret).bold ? 1 : 0;
        }
    }

    /** Turns bold on for the range, or off when all of it is bold already. */
    @Implementation
    protected int setBoldPageGraph(long graph, int headCaret, int tailCaret) {
        synchronized (Engine.LOCK) {
            boolean on = !all(graph, headCaret, tailCaret, true);
            return restyle(graph, headCaret, tailCaret, s -> s.bold = on);
        }
    }

    @Implementation
    protected int isItalicPageGraph(long graph, int caret) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            return p != null && p.style(caret).italic ? 1 : 0;
        }
    }

    @Implementation
    protected int setItalicPageGraph(long graph, int headCaret, int tailCaret) {
        synchronized (Engine.LOCK) {
            boolean on = !all(graph, headCaret, tailCaret, false);
            return restyle(graph, headCaret, tailCaret, s -> s.italic = on);
        }
    }

    @Implementation
    protected int countSelBoxPageGraph(long graph, int headCaretPos, int tailCaretPos) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return 0;
            }
            p.selBoxes.clear();
            int from = Math.max(0, Math.min(headCaretPos, tailCaretPos));
            int to = Math.min(p.text.length(), Math.max(headCaretPos, tailCaretPos));
            int lineStart = from;
            for (int i = from; i <= to; i++) {
                if (i == to || p.text.charAt(i) == '\n') {
                    float[] a = p.caretPos(lineStart);
                    float[] b = p.caretPos(i);
                    if (b[0] > a[0]) {
                        p.selBoxes.add(new float[]{a[0], a[1], b[0], a[2]});
                    }
                    lineStart = i + 1;
                }
            }
            return p.selBoxes.size();
        }
    }

    @Implementation
    protected int getSelBoxPageGraph(long graph, int caretPos, float[] boxpos) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null || caretPos < 0 || caretPos >= p.selBoxes.size()) {
                return 0;
            }
            System.arraycopy(p.selBoxes.get(caretPos), 0, boxpos, 0, Math.min(4, boxpos.length));
            return 1;
        }
    }

    @Implementation
    protected void offsetPageGraph(long graph, float dx, float dy) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p != null) {
                p.left += dx;
                p.top += dy;
                p.edited();
            }
        }
    }

    @Implementation
    protected String getTextPageGraph(long graph, int headCaretPos, int tailCaretPos) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return "";
            }
            int from = Math.max(0, Math.min(headCaretPos, tailCaretPos));
            int to = Math.min(p.text.length(), Math.max(headCaretPos, tailCaretPos));
            return from >= to ? "" : p.text.substring(from, to);
        }
    }

    /** l, t, r, b, or the four corners (left-top, right-top, right-bottom, left-bottom) for 8 floats. */
    @Implementation
    protected void getBBoxPageGraph(long graph, float[] bbox) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return;
            }
            float[] b = p.bbox();
            float[] out = bbox.length >= 8 ? new float[]{b[0], b[1], b[2], b[1], b[2], b[3], b[0], b[3]} : b;
            System.arraycopy(out, 0, bbox, 0, Math.min(out.length, bbox.length));
        }
    }

    @Implementation
    protected int deleteTextPageGraph(long graph, int headCaretPos, int tailCaretPos) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return 0;
            }
            p.delete(headCaretPos, tailCaretPos);
            return p.caret;
        }
    }

    @Implementation
    protected int deleteParagraph(long graph, long index) {
        synchronized (Engine.LOCK) {
            Paragraphs.Graph g = graph(graph);
            Paragraphs.Para p = para(index);
            if (g == null || p == null) {
                return 0;
            }
            g.paras.remove(index);
            p.deleted = true;
            p.edited();
            return 1;
        }
    }

    @Implementation
    protected int getParagraphCount(long graph) {
        synchronized (Engine.LOCK) {
            Paragraphs.Graph g = graph(graph);
            return g == null ? 0 : g.paras.size();
        }
    }

    /** graph is the page handle; the analyser becomes the page graph. */
    @Implementation
    protected int doAnalyse(long graph, long analyse) {
        synchronized (Engine.LOCK) {
            Engine.Page page = Engine.get(graph, Engine.Page.class);
            Paragraphs.Graph g = Engine.get(analyse, Paragraphs.Graph.class);
            if (page == null || g == null) {
                return -1;
            }
            try {
                return Paragraphs.analyse(g, page);
            } catch (IOException e) {
                return -1;
            }
        }
    }

    private static Paragraphs.Graph graph(long handle) {
        Paragraphs.Graph g = Engine.get(handle, Paragraphs.Graph.class);
        Engine.Page page = Engine.get(handle, Engine.Page.class);
        if (g == null && page != null) {
            // a page handle: its own analysis, made once
            g = Paragraphs.GRAPHS.get(page);
            if (g == null) {
                g = new Paragraphs.Graph();
                try {
                    Paragraphs.analyse(g, page);
                } catch (IOException e) {
                    return null;
                }
                Paragraphs.GRAPHS.put(page, g);
            }
        }
        return g;
    }

    private static Paragraphs.Para para(long handle) {
        return Engine.get(handle, Paragraphs.Para.class);
    }

    private static boolean all(long graph, int head, int tail, boolean bold) {
        Paragraphs.Para p = para(graph);
        if (p == null) {
            return false;
        }
        int from = Math.max(0, Math.min(head, tail));
        int to = Math.min(p.text.length(), Math.max(head, tail));
        for (int i = from; i < to; i++) {
            if (bold ? !p.styles.get(i).bold : !p.styles.get(i).italic) {
                return false;
            }
        }
        return from < to;
    }

    private static int restyle(long graph, int head, int tail, java.util.function.Consumer<Paragraphs.Style> change) {
        synchronized (Engine.LOCK) {
            Paragraphs.Para p = para(graph);
            if (p == null) {
                return 0;
            }
            int from = Math.max(0, Math.min(head, tail));
            int to = Math.min(p.text.length(), Math.max(head, tail));
            for (int i = from; i < to; i++) {
                change.accept(p.styles.get(i));
            }
            if (from == to) {
                change.accept(p.base);
            }
            p.changed[0] = from;
            p.changed[1] = to;
            p.edited();
            return 1;
        }
    }
}
