/*
 * Abstract FrameLayout base for web views that keeps the hosting Activity and a version string,
 * offers cookie and WebView timer helpers, and leaves load-state reporting and page-loaded
 * handling to subclasses.
 */
package com.alipay.sdk.m.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class WebContainer extends FrameLayout {

    public final String                                    version;
    public Activity                                        activity;

    public WebContainer(Activity activity, final String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public void setCookie(String url, String cookie) {
        if (!TextUtils.isEmpty(cookie)) {
            // CookieSyncManager must be created before getInstance can be used; the second sync
            // flushes the new cookie. An empty cookie is skipped.
            CookieSyncManager.createInstance(activity.getApplicationContext()).sync();
            CookieManager.getInstance().setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void resumeWebTimers(WebView webview) {
        try {
            if (null != webview) {
                // resumeTimers acts on every WebView in the process, and any error is ignored.
                webview.resumeTimers();
            }
        } catch (Throwable e) {
        }
    }

    public boolean isVersionOne() {
        // Only the exact string "v1" matches; a null version gives false.
        return "v1".equals(version);
    }

    public abstract boolean isLoadComplete();

    public abstract void onPageLoaded();
}
