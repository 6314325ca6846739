/*
 * Scans a font folder through the native enumerator and flattens the result into a list holding
 * one PDFFolderFont per font and charset. It gets an enumerator handle from BaseSDK, adds the
 * folder, enumerates it, then walks each index. For each font it reads the flags, names and path
 * once and copies them into every charset entry. The whole scan runs while holding the lock on
 * ObjectLock.class, so it does not interleave with other code that locks the same class.
 */
package com.lannorel.pdf.core.androidfont;

import android.util.Log;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.base.BaseSDK;
import com.lannorel.pdf.model.PDFFolderFont;
import com.lannorel.pdf.utils.tool.LogTool;

import java.util.ArrayList;
import java.util.List;

public class AndroidFontInfoTool {

    private static final String TAG = AndroidFontInfoTool.class.getSimpleName();

    private AndroidFontInfoTool() {

    }

    public static class AndroidFontInfoToolHolder {
        public static final AndroidFontInfoTool INSTANCE = new AndroidFontInfoTool();

        private AndroidFontInfoToolHolder() {
        }
    }

    public static AndroidFontInfoTool getAndroidFontInfoToolInstance() {
        return AndroidFontInfoTool.AndroidFontInfoToolHolder.INSTANCE;
    }

    /**
     * 扫描设备中的字体
     */
    public List<PDFFolderFont> showLocalFont(String fontPath) {
        synchronized (ObjectLock.class) {
            List<PDFFolderFont> pdfFolderFontList = new ArrayList<>();
            long fontEnum = BaseSDK.getBaseSDKInstance().newAndroidFontEnum();
            // A zero handle is taken as failure, and the empty list is returned before any folder
            // is added.
            if (fontEnum == 0) {
                return pdfFolderFontList;
            }
            LogTool.d("newAndroidFontEnum" + fontEnum);
            AndroidFontInfo.getPageObjectInstance().addFontFolderAndroidFontEnum(fontEnum, fontPath);
            LogTool.d("addFontFolderAndroidFontEnum");
            // The status is only logged, and the scan goes on to count fonts whatever its value.
            int status = AndroidFontInfo.getPageObjectInstance().enumFontsAndroidFontEnum(fontEnum);
            Log.d(TAG, "enumFontsAndroidFontEnum: status:" + status);
            int count = AndroidFontInfo.getPageObjectInstance().getFontCountAndroidFontEnum(fontEnum);
            Log.d(TAG, "getFontCountAndroidFontEnum: count:" + count);
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    long fontInfo = AndroidFontInfo.getPageObjectInstance().getFontInfoAndroidFontEnum(fontEnum, i);
                    // Indices whose font handle is zero are skipped and add no entry.
                    if (fontInfo == 0) {
                        continue;
                    }
                    // A font reporting zero charsets adds no entry at all, since the inner loop
                    // below is the only place entries are made.
                    int charsetCount = AndroidFontInfo.getPageObjectInstance().getCharsetCount(fontInfo);
                    int isItalic = AndroidFontInfo.getPageObjectInstance().isItalic(fontInfo);
                    int isBold = AndroidFontInfo.getPageObjectInstance().isBold(fontInfo);
                    int isFixedWidth = AndroidFontInfo.getPageObjectInstance().isFixedWidth(fontInfo);
                    int isVertical = AndroidFontInfo.getPageObjectInstance().isVertical(fontInfo);
                    String familyName = AndroidFontInfo.getPageObjectInstance().getFamilyName(fontInfo);
                    String faceName = AndroidFontInfo.getPageObjectInstance().getFaceName(fontInfo);
                    String path = AndroidFontInfo.getPageObjectInstance().getPath(fontInfo);
                    // Each flag is logged as normal when it is 0 and as its style name for any
                    // other value; the italic flag is used only here and is not copied to the
                    // entries.
                    LogTool.d(TAG, "showLocalFont:"
                            + "isItalic: " + (isItalic == 0 ? "normal" : "Italic")
                            + " isBold:" + (isBold == 0 ? "normal" : "Bold")
                            + " isFixedWidth:" + (isFixedWidth == 0 ? "normal" : "FixedWidth")
                            + " isVertical:" + (isVertical == 0 ? "normal" : "Vertical")
                            + " familyName:" + familyName
                            + " faceName:" + faceName
                            + " path:" + path);
                    // One entry is made per charset: a font with three charsets yields three
                    // entries that share names, flags, path and font handle and differ only in
                    // charset.
                    for (int index = 0; index < charsetCount; index++) {
                        int charset = AndroidFontInfo.getPageObjectInstance().getCharsetCount(fontInfo, index);
                        LogTool.d(TAG, "showLocalFont: charSet:" + charset);
                        PDFFolderFont pdfFolderFont = new PDFFolderFont();
                        pdfFolderFont.setBold(isBold);
                        pdfFolderFont.setCharset(charset);
                        pdfFolderFont.setFaceName(faceName);
                        pdfFolderFont.setFamilyName(familyName);
                        pdfFolderFont.setFixedWidth(isFixedWidth);
                        pdfFolderFont.setVertical(isVertical);
                        // The file name is the path with every literal occurrence of fontPath
                        // removed, e.g. fontPath /system/fonts/ and path /system/fonts/Roboto.ttf
                        // give Roboto.ttf.
                        pdfFolderFont.setFileName(path.replace(fontPath, ""));
                        pdfFolderFont.setPath(path);
                        pdfFolderFont.setFontInstance(fontInfo);
                        pdfFolderFontList.add(pdfFolderFont);
                    }
                }
            } else {
                LogTool.d(TAG, "showLocalFont: 未找到字体");
            }
            LogTool.d("releaseAndroidFontEnum");
            return pdfFolderFontList;
        }
    }
}
