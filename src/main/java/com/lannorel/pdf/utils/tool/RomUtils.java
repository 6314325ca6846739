/*
 * Checks Build.MANUFACTURER against "samsung", ignoring case.
 */
package com.lannorel.pdf.utils.tool;

import android.os.Build;

public class RomUtils {

    private RomUtils() {
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
