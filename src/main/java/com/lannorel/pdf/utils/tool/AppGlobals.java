package com.lannorel.pdf.utils.tool;

import android.app.Application;

/**
 * The running Application, for code that has no Context at hand.
 */
public class AppGlobals {

    private static Application application;

    private AppGlobals() {
    }

    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return application;
    }
}
