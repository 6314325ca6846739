package com.lannorel.pdf.utils.tool;

import android.app.Application;

/**
 * The running Application, for code that has no Context at hand.
 */
public class AppGlobals {

    private AppGlobals() {
    }

    /** Asked each time: a test run starts a new Application for each test. */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
