/*
 * Robolectric shadow that answers BaseSDK's font natives from Fonts.DocFont objects kept in Engine
 * under Engine.LOCK. A handle that doesn't resolve gives 0 or an empty string, isVerticalFont
 * returns 0 for any handle, and both factory natives register a new object with Engine.put and
 * return its handle.
 */
package com.lannorel.pdf.stubs;

import com.lannorel.pdf.core.base.BaseSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the pdfsdk natives of BaseSDK under Robolectric: font enumerations, the
 * description of document fonts (see {@link Fonts}) and the paragraph analyser of a page (see
 * {@link Paragraphs}). Natives that no code reaches are left unshadowed.
 */
@Implements(BaseSDK.class)
public class ShadowBaseSDK {

    /**
     * Shadowing __staticInitializer__ with an empty body means Robolectric does not run BaseSDK's
     * own static initializer.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int isCharExistFont(long fontHandle, char charCode) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f != null && Fonts.hasChar(f, charCode) ? 1 : 0;
        }
    }

    @Implementation
    protected long newAndroidFontEnum() {
        synchronized (Engine.LOCK) {
            return Engine.put(new Fonts.FontEnum());
        }
    }

    @Implementation
    protected int isBoldFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f != null && f.bold ? 1 : 0;
        }
    }

    @Implementation
    protected int isItalicFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f != null && f.italic ? 1 : 0;
        }
    }

    @Implementation
    protected String getFaceNameFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f == null ? "" : f.face;
        }
    }

    @Implementation
    protected String getFamilyNameFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f == null ? "" : f.family;
        }
    }

    @Implementation
    protected int getFlagFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f == null ? 0 : f.flags;
        }
    }

    @Implementation
    protected int getCharsetFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f == null ? 0 : f.charset;
        }
    }

    @Implementation
    protected String getBaseFontFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f == null ? "" : f.baseName;
        }
    }

    @Implementation
    protected int isVerticalFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            return 0;
        }
    }

    @Implementation
    protected int getTypeFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f == null ? 0 : f.type;
        }
    }

    @Implementation
    protected int isEmbbeddedFont(long fontHandle) {
        synchronized (Engine.LOCK) {
            Fonts.DocFont f = Engine.get(fontHandle, Fonts.DocFont.class);
            return f != null && f.embedded ? 1 : 0;
        }
    }

    @Implementation
    protected long createLogicalStructAnalyser() {
        synchronized (Engine.LOCK) {
            return Engine.put(new Paragraphs.Graph());
        }
    }
}
