package com.lannorel.pdf.stubs;

import com.lannorel.pdf.core.document.PDFDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the pdfsdk natives of core.document.PDFDocument under Robolectric: the two font
 * calls the code makes (see {@link Fonts}). The password and security natives, which no code
 * reaches, are left unshadowed.
 */
@Implements(PDFDocument.class)
public class ShadowPDFDocument {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long addStdFont(long doc, String fontName, int flags) {
        synchronized (Engine.LOCK) {
            return Engine.get(doc, Engine.Doc.class) == null ? 0 : Fonts.standard(fontName, flags);
        }
    }

    @Implementation
    protected long addFolderFont(long doc, long folder, int charset) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo info = Engine.get(folder, Fonts.FontInfo.class);
            return Engine.get(doc, Engine.Doc.class) == null || info == null ? 0 : Fonts.folder(info, charset);
        }
    }
}
