/*
 * Each method looks up its handle in Engine while holding Engine.LOCK. When the handle is not of
 * the expected kind, it answers 0, an empty string or -1 instead of failing.
 */
package com.lannorel.pdf.stubs;

import com.lannorel.pdf.core.androidfont.AndroidFontInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the pdfsdk natives of AndroidFontInfo under Robolectric: enumerates the .ttf and
 * .otf files of the folders given and describes each (see {@link Fonts}).
 */
@Implements(AndroidFontInfo.class)
public class ShadowAndroidFontInfo {

    /**
     * Robolectric calls this empty method in place of the class's own static initializer, so none
     * of that initializer's work is done under this shadow.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void addFontFolderAndroidFontEnum(long fontInfo, String path) {
        synchronized (Engine.LOCK) {
            Fonts.FontEnum e = Engine.get(fontInfo, Fonts.FontEnum.class);
            if (e != null && path != null) {
                e.folders.add(path);
            }
        }
    }

    @Implementation
    protected int enumFontsAndroidFontEnum(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontEnum e = Engine.get(fontInfo, Fonts.FontEnum.class);
            return e == null ? -1 : Fonts.enumerate(e);
        }
    }

    @Implementation
    protected int getFontCountAndroidFontEnum(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontEnum e = Engine.get(fontInfo, Fonts.FontEnum.class);
            return e == null ? 0 : e.infos.size();
        }
    }

    @Implementation
    protected long getFontInfoAndroidFontEnum(long fontInfo, int index) {
        synchronized (Engine.LOCK) {
            Fonts.FontEnum e = Engine.get(fontInfo, Fonts.FontEnum.class);
            return e == null || index < 0 || index >= e.infos.size() ? 0 : e.infos.get(index);
        }
    }

    @Implementation
    protected String getPath(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo f = Engine.get(fontInfo, Fonts.FontInfo.class);
            return f == null ? "" : f.path;
        }
    }

    @Implementation
    protected int isItalic(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo f = Engine.get(fontInfo, Fonts.FontInfo.class);
            return f != null && f.italic ? 1 : 0;
        }
    }

    @Implementation
    protected int isBold(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo f = Engine.get(fontInfo, Fonts.FontInfo.class);
            return f != null && f.bold ? 1 : 0;
        }
    }

    @Implementation
    protected int isFixedWidth(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo f = Engine.get(fontInfo, Fonts.FontInfo.class);
            return f != null && f.fixedWidth ? 1 : 0;
        }
    }

    @Implementation
    protected int isVertical(long fontInfo) {
        synchronized (Engine.LOCK) {
            return 0;
        }
    }

    @Implementation
    protected String getFamilyName(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo f = Engine.get(fontInfo, Fonts.FontInfo.class);
            return f == null ? "" : f.family;
        }
    }

    @Implementation
    protected String getFaceName(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo f = Engine.get(fontInfo, Fonts.FontInfo.class);
            return f == null ? "" : f.face;
        }
    }

    @Implementation
    protected int getCharsetCount(long fontInfo) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo f = Engine.get(fontInfo, Fonts.FontInfo.class);
            return f == null ? 0 : f.charsets.length;
        }
    }

    /** The charset code of the index-th charset. */
    @Implementation
    protected int getCharsetCount(long fontInfo, int index) {
        synchronized (Engine.LOCK) {
            Fonts.FontInfo f = Engine.get(fontInfo, Fonts.FontInfo.class);
            return f == null || index < 0 || index >= f.charsets.length ? 0 : f.charsets[index];
        }
    }
}
