/*
 * Groups the page's extracted chars into lines and starts a new paragraph wherever a line's top
 * lies more than 0.6 of its height below the previous line's bottom; each Para is registered with
 * Engine.put and is known to callers by its handle. Inserting or deleting in a page paragraph only
 * queues it in EDITED for that page. writeContent later removes the glyphs centred in the queued
 * paragraphs' old boxes through removeText. It then appends each char other than space or newline
 * as its own text object at its caret position, and stores the new bbox as origin, so the next
 * write covers it. A text box paragraph skips the queue and rewrites the contents, rect and DA of
 * its annotation on every edit. Layout never wraps: only '\n' starts a line, and every line is 1.2
 * times the largest size in the paragraph tall.
 */
package com.lannorel.pdf.stubs;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the paragraph editor of the native engine pdfsdk, which PDFBox has no counterpart
 * for: a plain model that keeps what its callers expect (paragraphs found from the page text,
 * text with a style per char, a caret, simple line layout) and writes an edited paragraph into the
 * page with PDFBox: the text operators of its old box are taken out of the content and the new
 * text drawn in a standard font. A text box paragraph writes its text into the annotation instead.
 */
final class Paragraphs {

    private static final Map<Engine.Page, List<Para>> EDITED = new IdentityHashMap<>();
    static final Map<Engine.Page, Graph> GRAPHS = new IdentityHashMap<>();

    private Paragraphs() {
    }

    /** The paragraphs of a page (logical structure analyser). */
    static final class Graph {
        Engine.Page page;
        final List<Long> paras = new ArrayList<>();
    }

    static final class Style {
        long font;
        float size;
        int color;
        boolean bold;
        boolean italic;

        Style copy() {
            Style s = new Style();
            s.font = font;
            s.size = size;
            s.color = color;
            s.bold = bold;
            s.italic = italic;
            return s;
        }
    }

    static final class Para {
        Engine.Page page;
        Annots.Annot textBox;
        final StringBuilder text = new StringBuilder();
        final List<Style> styles = new ArrayList<>();
        Style base;
        /** top-left corner of the box in PDF space */
        float left, top;
        /** the box the text had on the page, covered when the paragraph is written */
        float[] origin;
        int caret;
        final int[] changed = new int[2];
        boolean deleted;
        final List<float[]> selBoxes = new ArrayList<>();

        Style style(int caret) {
            if (styles.isEmpty()) {
                return base;
            }
            return styles.get(Math.max(0, Math.min(caret - 1, styles.size() - 1)));
        }

        float lineHeight() {
            float max = base.size;
            for (Style s : styles) {
                max = Math.max(max, s.size);
            }
            return max * 1.2f;
        }

        /** Caret position: x, top, bottom in PDF space. */
        float[] caretPos(int caret) {
            caret = Math.max(0, Math.min(caret, text.length()));
            int line = 0;
            float x = left;
            for (int i = 0; i < caret; i++) {
                if (text.charAt(i) == '\n') {
                    line++;
                    x = left;
                } else {
                    x += advance(i);
                }
            }
            float top = this.top - line * lineHeight();
            return new float[]{x, top, top - lineHeight()};
        }

        float advance(int i) {
            Style s = styles.get(i);
            try {
                return font(s).getStringWidth(glyph(s, text.charAt(i))) / 1000f * s.size;
            } catch (IOException | IllegalArgumentException e) {
                return s.size * 0.55f;
            }
        }

        /** l, t, r, b */
        float[] bbox() {
            float right = left;
            for (int i = 0; i <= text.length(); i++) {
                right = Math.max(right, caretPos(i)[0]);
            }
            float bottom = caretPos(text.length())[2];
            return new float[]{left, top, Math.max(right, left + 1), bottom};
        }

        int caretAt(float x, float y) {
            int best = 0;
            double bestDistance = Double.MAX_VALUE;
            for (int i = 0; i <= text.length(); i++) {
                float[] p = caretPos(i);
                double dy = y > p[1] ? y - p[1] : y < p[2] ? p[2] - y : 0;
                double d = dy * 1000 + Math.abs(x - p[0]);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = i;
                }
            }
            return best;
        }

        void insert(int at, String s, Style style) {
            at = Math.max(0, Math.min(at, text.length()));
            text.insert(at, s);
            for (int i = 0; i < s.length(); i++) {
                styles.add(at + i, style.copy());
            }
            caret = at + s.length();
            changed[0] = at;
            changed[1] = caret;
            edited();
        }

        void delete(int from, int to) {
            int a = Math.max(0, Math.min(Math.min(from, to), text.length()));
            int b = Math.max(0, Math.min(Math.max(from, to), text.length()));
            text.delete(a, b);
            styles.subList(a, b).clear();
            caret = a;
            changed[0] = a;
            changed[1] = a;
            edited();
        }

        void edited() {
            if (textBox != null) {
                writeTextBox(this);
            } else if (page != null) {
                List<Para> list = EDITED.computeIfAbsent(page, k -> new ArrayList<>());
                if (!list.contains(this)) {
                    list.add(this);
                }
            }
        }
    }

    private static final Map<Standard14Fonts.FontName, PDType1Font> FONTS = new java.util.EnumMap<>(Standard14Fonts.FontName.class);

    /** The standard font the text of a style is written in: its font's family (Helvetica for a folder font), bold, italic. */
    static PDType1Font font(Style s) {
        Fonts.DocFont f = Engine.get(s.font, Fonts.DocFont.class);
        String family = f != null && f.type == 1 ? f.family : "Helvetica";
        String face = family.equals("Times") ? s.bold ? s.italic ? "-BoldItalic" : "-Bold" : s.italic ? "-Italic" : "-Roman"
                : s.bold ? s.italic ? "-BoldOblique" : "-Bold" : s.italic ? "-Oblique" : "";
        Standard14Fonts.FontName name = Standard14Fonts.getMappedFontName(family + face);
        return FONTS.computeIfAbsent(name != null ? name : Standard14Fonts.FontName.HELVETICA, PDType1Font::new);
    }

    /** The char, or '?' where the standard font cannot encode it. */
    static String glyph(Style s, char c) {
        String glyph = String.valueOf(c);
        try {
            font(s).encode(glyph);
            return glyph;
        } catch (IOException | IllegalArgumentException e) {
            return "?";
        }
    }

    static Style defaultStyle(float size) {
        Style s = new Style();
        s.font = Fonts.standard("Helvetica", 0);
        s.size = size;
        s.color = 0xFF000000;
        return s;
    }

    /** Finds the paragraphs of the page: lines of text close enough under each other. */
    static int analyse(Graph g, Engine.Page page) throws IOException {
        g.page = page;
        g.paras.clear();
        List<Engine.TextChar> chars = Engine.chars(page);
        Para para = null;
        float lastBottom = 0;
        int lineStart = 0;
        for (int i = 0; i <= chars.size(); i++) {
            if (i < chars.size() && chars.get(i).ch != '\n') {
                continue;
            }
            List<Engine.TextChar> line = chars.subList(lineStart, i);
            lineStart = i + 1;
            if (line.isEmpty()) {
                continue;
            }
            Engine.TextChar first = line.get(0);
            float height = first.t - first.b;
            if (para == null || lastBottom - first.t > height * 0.6f) {
                para = new Para();
                para.page = page;
                para.base = defaultStyle(first.size);
                para.left = first.l;
                para.top = first.t;
                para.origin = new float[]{first.l, first.t, first.r, first.b};
                g.paras.add(Engine.put(para));
            } else {
                para.text.append('\n');
                para.styles.add(para.base.copy());
            }
            for (Engine.TextChar c : line) {
                para.text.append(c.ch);
                para.styles.add(para.base.copy());
                para.origin[0] = Math.min(para.origin[0], c.l);
                para.origin[1] = Math.max(para.origin[1], c.t);
                para.origin[2] = Math.max(para.origin[2], c.r);
                para.origin[3] = Math.min(para.origin[3], c.b);
            }
            lastBottom = first.b;
        }
        return g.paras.size();
    }

    static long newParagraph(Graph g, float x, float y) {
        Para p = new Para();
        p.page = g.page;
        p.base = defaultStyle(12);
        p.left = x;
        p.top = y;
        long h = Engine.put(p);
        g.paras.add(h);
        return h;
    }

    /** The paragraph of a free-text annotation. */
    static long forTextBox(Annots.Annot a) {
        Para p = new Para();
        p.textBox = a;
        String da = a.dict.getString(COSName.DA);
        float size = 12;
        int color = 0xFF000000;
        if (da != null) {
            String[] parts = da.trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                try {
                    if (parts[i].equals("Tf")) {
                        size = Float.parseFloat(parts[i - 1]);
                    } else if (parts[i].equals("rg") && i >= 3) {
                        color = 0xFF000000 | Math.round(Float.parseFloat(parts[i - 3]) * 255) << 16
                                | Math.round(Float.parseFloat(parts[i - 2]) * 255) << 8 | Math.round(Float.parseFloat(parts[i - 1]) * 255);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        p.base = defaultStyle(size);
        p.base.color = color;
        float[] r = ShadowPDFAnnotation.rect(a.dict);
        p.left = r[0] + 2;
        p.top = r[3] - 2;
        String contents = a.dict.getString(COSName.CONTENTS);
        if (contents != null) {
            p.text.append(contents.replace("\r\n", "\n").replace('\r', '\n'));
            for (int i = 0; i < p.text.length(); i++) {
                p.styles.add(p.base.copy());
            }
        }
        p.caret = p.text.length();
        return Engine.put(p);
    }

    static void writeTextBox(Para p) {
        Annots.Annot a = p.textBox;
        Style s = p.style(p.text.length());
        a.dict.setString(COSName.CONTENTS, p.text.toString());
        // the box grows to the laid-out text (the app makes it one font size tall)
        float[] r = ShadowPDFAnnotation.rect(a.dict), box = p.bbox();
        a.dict.setItem(COSName.RECT, Annots.array(new float[]{r[0], Math.min(r[1], box[3] - 2), Math.max(r[2], box[2] + 6), r[3]}, 0, 4));
        a.dict.setString(COSName.DA, String.format(Locale.ROOT, "/Helv %.1f Tf %.3f %.3f %.3f rg", s.size,
                ((s.color >> 16) & 0xFF) / 255f, ((s.color >> 8) & 0xFF) / 255f, (s.color & 0xFF) / 255f));
    }

    /** Writes the edited paragraphs of the page into its content. */
    static void writeContent(Engine.Page page) {
        List<Para> list = EDITED.remove(page);
        if (list == null) {
            return;
        }
        List<float[]> old = new ArrayList<>();
        for (Para p : list) {
            if (p.origin != null) {
                old.add(p.origin);
            }
        }
        try {
            if (!old.isEmpty()) {
                removeText(page, old);
            }
            try (PDPageContentStream cs = new PDPageContentStream(page.doc.pd, page.pd(), PDPageContentStream.AppendMode.APPEND, false, true)) {
                for (Para p : list) {
                    p.origin = null;
                    if (p.deleted) {
                        continue;
                    }
                    for (int i = 0; i < p.text.length(); i++) {
                        char c = p.text.charAt(i);
                        if (c == '\n' || c == ' ') {
                            continue;
                        }
                        Style s = p.styles.get(i);
                        float[] pos = p.caretPos(i);
                        cs.setNonStrokingColor(new java.awt.Color(s.color, false));
                        cs.beginText();
                        cs.setFont(font(s), s.size);
                        cs.newLineAtOffset(pos[0], pos[2] + s.size * 0.25f);
                        cs.showText(glyph(s, c));
                        cs.endText();
                    }
                    p.origin = p.bbox();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes out of the page content the text operators that draw a glyph centred in one of the
     * boxes (PDF space, l, t, r, b); a line-moving ' or " keeps its move as T*.
     */
    static void removeText(Engine.Page page, final List<float[]> boxes) throws IOException {
        PDPage pd = page.pd();
        final Set<Integer> drop = new HashSet<>();
        PDFTextStripper finder = new PDFTextStripper() {
            private int index = -1;
            private int depth;

            @Override
            protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
                if (depth == 0) {
                    index++;
                }
                super.processOperator(operator, operands);
            }

            @Override
            public void showForm(PDFormXObject form) throws IOException {
                depth++;
                try {
                    super.showForm(form);
                } finally {
                    depth--;
                }
            }

            @Override
            protected void showText(byte[] string) throws IOException {
                depth++;
                try {
                    super.showText(string);
                } finally {
                    depth--;
                }
            }

            @Override
            protected void processTextPosition(TextPosition t) {
                if (depth != 1) {
                    return;
                }
                Matrix m = t.getTextMatrix();
                float x = m.getTranslateX() + t.getWidthDirAdj() / 2;
                float y = m.getTranslateY() + t.getHeightDir() / 2;
                for (float[] b : boxes) {
                    if (x >= b[0] && x <= b[2] && y <= b[1] && y >= b[3]) {
                        drop.add(index);
                    }
                }
            }
        };
        int number = page.index() + 1;
        finder.setStartPage(number);
        finder.setEndPage(number);
        finder.writeText(page.doc.pd, new StringWriter());
        if (drop.isEmpty()) {
            return;
        }
        List<Object> tokens = new PDFStreamParser(pd).parse();
        List<Object> kept = new ArrayList<>();
        List<Object> operands = new ArrayList<>();
        int index = 0;
        for (Object t : tokens) {
            if (!(t instanceof Operator)) {
                operands.add(t);
                continue;
            }
            String name = ((Operator) t).getName();
            if (!drop.contains(index++)) {
                kept.addAll(operands);
                kept.add(t);
            } else if (name.equals("'") || name.equals("\"")) {
                kept.add(Operator.getOperator("T*"));
            }
            operands.clear();
        }
        kept.addAll(operands);
        PDStream stream = new PDStream(page.doc.pd);
        try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE)) {
            new ContentStreamWriter(out).writeTokens(kept);
        }
        pd.setContents(stream);
    }
}
