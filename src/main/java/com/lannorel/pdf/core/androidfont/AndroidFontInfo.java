/*
 * Binds the native font-enumeration calls of the pdfsdk library behind one shared instance.
 * Callers pass long handles: an enumerator handle to add a folder, enumerate it, count its fonts
 * and fetch a font handle by index, then each font handle to read its path, style flags, names and
 * charsets.
 */
package com.lannorel.pdf.core.androidfont;

/**
 * Android字体的相关
 */
public class AndroidFontInfo {
    static {
        // Loading the library in the static initialiser makes every native method callable once
        // the class is first used; if the library cannot load, class initialisation fails.
        System.loadLibrary("pdfsdk");
    }

    private AndroidFontInfo() {
    }

    /**
     * The holder is initialised on first access to INSTANCE, so the instance is built lazily and
     * only once, under the JVM's class-initialisation locking.
     */
    public static class AndroidFontInfoHolder {
        public static final AndroidFontInfo INSTANCE = new AndroidFontInfo();

        private AndroidFontInfoHolder() {
        }
    }

    public static AndroidFontInfo getPageObjectInstance() {
        return AndroidFontInfo.AndroidFontInfoHolder.INSTANCE;
    }

    /**
     * 向AndroidFontEnum添加字体文件夹
     */
    public native void addFontFolderAndroidFontEnum(long fontInfo, String path);

    /**
     * 枚举文件夹下的字体文件,返回状态
     */
    public native int enumFontsAndroidFontEnum(long fontInfo);

    /**
     * 字体文件数量
     */
    public native int getFontCountAndroidFontEnum(long fontInfo);

    /**
     * 某个字体方案信息
     */
    public native long getFontInfoAndroidFontEnum(long fontInfo, int index);

    /**
     * 字体文件路径
     */
    public native String getPath(long fontInfo);

    /**
     * 是否是斜体
     */
    public native int isItalic(long fontInfo);

    /**
     * 是否是粗体
     */
    public native int isBold(long fontInfo);

    /**
     * 是否是等宽字体
     */
    public native int isFixedWidth(long fontInfo);

    /**
     * 是否是竖向字体
     */
    public native int isVertical(long fontInfo);

    /**
     * 字库名
     */
    public native String getFamilyName(long fontInfo);

    /**
     * 字体名
     */
    public native String getFaceName(long fontInfo);

    /**
     * 获得字符集数量
     */
    public native int getCharsetCount(long fontInfo);

    /**
     * 获得对应字符集的编码
     */
    public native int getCharsetCount(long fontInfo, int index);

    /**
     * 释放AndroidFontEnum
     */
    public native void releaseAndroidFontEnum(long fontInfo);

}
