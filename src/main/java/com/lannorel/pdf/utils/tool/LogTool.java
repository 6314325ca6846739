/*
 * Sends debug output through android.util.Log, either under a given tag or under one fixed default
 * tag.
 */
package com.lannorel.pdf.utils.tool;

import android.util.Log;

public class LogTool {

    private static final String TAG = "PDFSDK";

    private LogTool() {
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
