package com.lannorel.pdf.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.widget.Toast;

import com.lannorel.pdf.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class Util {

    private Util() {
    }

    public static void copyToClipboard(Context context, String text) {
        copyToClipboardNoToast(context, text);
        Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
    }

    public static void copyToClipboardNoToast(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * @return the text on the clipboard, "" when it holds none
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDP(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static float getDensityDPI(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * A width in dp at the given screen density, in pixels.
     */
    public static float toPxValue(float densityDpi, float value) {
        return value * densityDpi / 160f;
    }

    public static int getColorR(int color) {
        return Color.red(color);
    }

    public static int getColorG(int color) {
        return Color.green(color);
    }

    public static int getColorB(int color) {
        return Color.blue(color);
    }

    public static int makeRGBColor(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    public static int makeARGBColor(int a, int r, int g, int b) {
        return Color.argb(a, r, g, b);
    }

    /**
     * @return the list without repeated entries, first occurrences kept in order
     */
    public static <T> List<T> getDuplicateList(List<T> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * @return the current time as a PDF date string (D:yyyyMMddHHmmss)
     */
    public static String getTimePDFAnnotation() {
        return "D:" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /**
     * @return a copy of the rect grown by value on every side
     */
    public static RectF inflateRect(RectF rect, float value) {
        return new RectF(rect.left - value, rect.top - value, rect.right + value, rect.bottom + value);
    }

    /**
     * Orders the rect's sides in place so that left <= right and top <= bottom.
     */
    public static void normalRect(RectF rect) {
        if (rect == null) {
            return;
        }
        rect.sort();
    }
}
