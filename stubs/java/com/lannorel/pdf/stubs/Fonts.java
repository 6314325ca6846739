/*
 * Enumerates the .ttf and .otf files of each listed folder in sorted path order with fontbox, and
 * skips any file that fails to parse. For each font it records the family and sub-family names,
 * bold and italic from bits 1 and 2 of the head macStyle, and fixed pitch, and it adds a second
 * charset when the Unicode cmap maps U+4E2D. Document fonts are built from a Standard 14 name or
 * from an enumerated FontInfo and registered as Engine handles. hasChar parses the font file again
 * on every call; for a standard font it tries PDFBox encoding instead, and an unknown name falls
 * back to Helvetica.
 */
package com.lannorel.pdf.stubs;

import org.apache.fontbox.ttf.CmapLookup;
import org.apache.fontbox.ttf.OTFParser;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.io.RandomAccessReadBufferedFile;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the font objects of the native engine pdfsdk: the enumeration of a font folder
 * (read with fontbox) and the fonts added to documents. Fonts do not belong to one document, since
 * the app reuses a font handle with every document it opens.
 */
final class Fonts {

    static final int CHARSET_ANSI = 0;
    static final int CHARSET_GB2312 = 134;

    private Fonts() {
    }

    /** A font folder enumeration. */
    static final class FontEnum {
        final List<String> folders = new ArrayList<>();
        final List<Long> infos = new ArrayList<>();
    }

    /** A font file found in a folder. */
    static final class FontInfo {
        String path;
        String family;
        String face;
        boolean bold;
        boolean italic;
        boolean fixedWidth;
        int[] charsets;
    }

    /** A font added to a document: a standard font by name or a folder font. */
    static final class DocFont {
        String baseName;
        String family;
        String face;
        int flags;
        int charset;
        /** 1 Type 1 (standard font), 2 TrueType (folder font) */
        int type;
        boolean embedded;
        boolean bold;
        boolean italic;
        FontInfo info;
    }

    static int enumerate(FontEnum e) {
        e.infos.clear();
        for (String folder : e.folders) {
            File[] files = new File(folder).listFiles();
            if (files == null) {
                continue;
            }
            Arrays.sort(files);
            for (File f : files) {
                FontInfo info = read(f);
                if (info != null) {
                    e.infos.add(Engine.put(info));
                }
            }
        }
        return 0;
    }

    private static FontInfo read(File f) {
        String name = f.getName().toLowerCase(java.util.Locale.ROOT);
        if (!f.isFile() || !(name.endsWith(".ttf") || name.endsWith(".otf"))) {
            return null;
        }
        try (RandomAccessReadBufferedFile in = new RandomAccessReadBufferedFile(f)) {
            TrueTypeFont ttf = name.endsWith(".otf") ? new OTFParser().parse(in) : new TTFParser().parse(in);
            try {
                FontInfo info = new FontInfo();
                info.path = f.getPath();
                info.family = ttf.getNaming() != null && ttf.getNaming().getFontFamily() != null
                        ? ttf.getNaming().getFontFamily() : ttf.getName();
                info.face = ttf.getNaming() != null && ttf.getNaming().getFontSubFamily() != null
                        ? ttf.getNaming().getFontSubFamily() : "Regular";
                int macStyle = ttf.getHeader() == null ? 0 : ttf.getHeader().getMacStyle();
                info.bold = (macStyle & 1) != 0;
                info.italic = (macStyle & 2) != 0;
                info.fixedWidth = ttf.getPostScript() != null && ttf.getPostScript().getIsFixedPitch() != 0;
                CmapLookup cmap = ttf.getUnicodeCmapLookup(false);
                boolean cjk = cmap != null && cmap.getGlyphId(0x4E2D) > 0;
                info.charsets = cjk ? new int[]{CHARSET_ANSI, CHARSET_GB2312} : new int[]{CHARSET_ANSI};
                return info;
            } finally {
                ttf.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static long standard(String name, int flags) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        Standard14Fonts.FontName known = Standard14Fonts.getMappedFontName(name);
        String mapped = known == null ? null : known.getName();
        DocFont f = new DocFont();
        f.baseName = mapped != null ? mapped : name;
        String[] parts = f.baseName.split("-", 2);
        f.family = parts[0];
        f.face = parts.length > 1 ? parts[1] : "Regular";
        f.flags = flags;
        f.charset = CHARSET_ANSI;
        f.type = 1;
        f.bold = f.baseName.contains("Bold");
        f.italic = f.baseName.contains("Italic") || f.baseName.contains("Oblique");
        return Engine.put(f);
    }

    static long folder(FontInfo info, int charset) {
        DocFont f = new DocFont();
        f.info = info;
        f.family = info.family;
        f.face = info.face;
        f.baseName = (info.family + (info.bold ? "-Bold" : "") + (info.italic ? "-Italic" : "")).replace(" ", "");
        f.charset = charset;
        f.type = 2;
        f.embedded = true;
        f.bold = info.bold;
        f.italic = info.italic;
        f.flags = (info.fixedWidth ? 1 : 0) | (info.italic ? 64 : 0) | 32;
        return Engine.put(f);
    }

    static boolean hasChar(DocFont f, char c) {
        if (f.info != null) {
            try (RandomAccessReadBufferedFile in = new RandomAccessReadBufferedFile(f.info.path)) {
                TrueTypeFont ttf = f.info.path.toLowerCase(java.util.Locale.ROOT).endsWith(".otf")
                        ? new OTFParser().parse(in) : new TTFParser().parse(in);
                try {
                    CmapLookup cmap = ttf.getUnicodeCmapLookup(false);
                    return cmap != null && cmap.getGlyphId(c) > 0;
                } finally {
                    ttf.close();
                }
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
        Standard14Fonts.FontName name = fontName(f.baseName);
        PDType1Font font = new PDType1Font(name == null ? Standard14Fonts.FontName.HELVETICA : name);
        try {
            font.encode(String.valueOf(c));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    private static Standard14Fonts.FontName fontName(String baseName) {
        for (Standard14Fonts.FontName n : Standard14Fonts.FontName.values()) {
            if (n.getName().equals(baseName)) {
                return n;
            }
        }
        return null;
    }
}
