/*
 * Reads and writes reader and annotation settings in one private shared-preferences file. Methods
 * that take a Context open it through the application context; the others open it through
 * AppGlobals.getApplication(), so callers need no Context. Per-mode annotation values are keyed by
 * the mode name plus a suffix, so AnnotationMode.strikeout's colour is stored under
 * strikeout_color. Each writer uses apply(), which changes the in-memory values at once and writes
 * to disk in the background.
 */
package com.lannorel.pdf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannorel.pdf.utils.tool.AppGlobals;

/**
 * Reader settings kept in the shared preferences: page colour, orientation, and for each
 * annotation mode (keyed by AnnotationMode.name()) its colour, width, opacity and eraser type;
 * the last font, size and colour of edited text; the author written into new annotations.
 */
public class PDFViewPreferenceUtil {

    /**
     * File name used by both preferences() overloads, so both reach the same stored values.
     */
    private static final String NAME = "pdf_view_preference";
    private static final String PDF_COLOR = "pdf_color";
    private static final String PDF_ORIENTATION = "pdf_orientation_horizontal";
    private static final String MARK_PEN_LOCK_LINE = "mark_pen_lock_line";
    private static final String EDIT_TEXT_COLOR = "edit_text_color";
    private static final String EDIT_TEXT_SIZE = "edit_text_size";
    private static final String EDIT_TEXT_FONT = "edit_text_font";
    private static final String ANNOTATE_AUTHOR = "annotate_author";

    private PDFViewPreferenceUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        // The application context gives the same file whichever Activity or View context is
        // passed.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        // Used by the methods that have no Context parameter.
        return preferences(AppGlobals.getApplication());
    }

    public static RenderPDFColor getPDFColor(Context context) {
        // Code 0 (NORMAL) when nothing is stored; an unknown code such as 5 also reads as NORMAL.
        return RenderPDFColor.lookupByCode(preferences(context).getInt(PDF_COLOR, RenderPDFColor.NORMAL.getCode()));
    }

    public static void putPDFColor(Context context, RenderPDFColor color) {
        preferences(context).edit().putInt(PDF_COLOR, color.getCode()).apply();
    }

    /**
     * @return true when pages are laid out horizontally
     */
    public static boolean getPDFViewOrientation(Context context) {
        // false, meaning vertical layout, when nothing is stored.
        return preferences(context).getBoolean(PDF_ORIENTATION, false);
    }

    public static void putPDFViewOrientation(Context context, boolean horizontal) {
        preferences(context).edit().putBoolean(PDF_ORIENTATION, horizontal).apply();
    }

    public static int getAnnotationColor(String mode, int defaultColor) {
        // mode "underline" reads key underline_color; returns defaultColor when that key is
        // absent.
        return preferences().getInt(mode + "_color", defaultColor);
    }

    public static void setAnnotationColor(String mode, int color) {
        preferences().edit().putInt(mode + "_color", color).apply();
    }

    public static float getAnnotationWidth(String mode, float defaultWidth) {
        return preferences().getFloat(mode + "_width", defaultWidth);
    }

    public static void setAnnotationWidth(String mode, float width) {
        preferences().edit().putFloat(mode + "_width", width).apply();
    }

    public static float getAnnotationOpacity(String mode, float defaultOpacity) {
        return preferences().getFloat(mode + "_opacity", defaultOpacity);
    }

    public static void setAnnotationOpacity(String mode, float opacity) {
        preferences().edit().putFloat(mode + "_opacity", opacity).apply();
    }

    public static int getAnnotationControlType(String mode, int defaultType) {
        return preferences().getInt(mode + "_control_type", defaultType);
    }

    public static boolean isMarkPenLockLine() {
        return preferences().getBoolean(MARK_PEN_LOCK_LINE, false);
    }

    public static void enableMarkPenLockLine(boolean lock) {
        preferences().edit().putBoolean(MARK_PEN_LOCK_LINE, lock).apply();
    }

    public static int getEditTextColor() {
        // Opaque black by default.
        return preferences().getInt(EDIT_TEXT_COLOR, 0xFF000000);
    }

    public static void setEditTextColor(int color) {
        preferences().edit().putInt(EDIT_TEXT_COLOR, color).apply();
    }

    public static float getEditTextSize() {
        return preferences().getFloat(EDIT_TEXT_SIZE, 14f);
    }

    public static void setEditTextSize(float size) {
        preferences().edit().putFloat(EDIT_TEXT_SIZE, size).apply();
    }

    public static String getEditTextFont() {
        // The first standard font name, Helvetica, by default.
        return preferences().getString(EDIT_TEXT_FONT, FontMap.fontString[0]);
    }

    public static void setEditTextFont(String font) {
        preferences().edit().putString(EDIT_TEXT_FONT, font).apply();
    }

    public static String getAnnotateAuthor(Context context) {
        // Falls back to the device model name when no author is stored; this class has no setter
        // for it.
        return preferences(context).getString(ANNOTATE_AUTHOR, android.os.Build.MODEL);
    }
}
