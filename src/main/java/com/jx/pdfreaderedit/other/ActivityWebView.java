/*
 * Opens a web page named by the intent: "show_url" is loaded, "title_text" is the title, and
 * "isNeedKefu" adds a customer service button. Its static createWebView and destroyWebView are
 * shared with other screens. Each caller creates the view in onCreate and passes the same object
 * to destroyWebView in onDestroy. The WebViewClient drives the loading view from the page start
 * and finish callbacks, and shows the no-network view on connection errors.
 */
package com.jx.pdfreaderedit.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.databinding.ActivityWebViewBinding;
import com.jx.pdfreaderedit.databinding.CommonNoNetworkBinding;
import com.jx.pdfreaderedit.databinding.LoadingViewBinding;

import unnamed.CustomerServiceLauncher;
import unnamed.UiUtils;

/**
 * Shows a web page: show_url under the title title_text. With isNeedKefu the title bar also offers
 * the customer service page.
 */
public class ActivityWebView extends AppCompatActivity {
    public ActivityWebViewBinding binding;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title comes from the intent; without the extra the title is null.
        UiUtils.showTitleBar(this, binding.webviewTitle.getRoot(), getIntent().getStringExtra("title_text"), v -> finish());
        // A missing flag counts as false, so the customer service icon stays hidden.
        if (getIntent().getBooleanExtra("isNeedKefu", false)) {
            binding.webviewTitle.ivCommonTitleKefu.setVisibility(View.VISIBLE);
            binding.webviewTitle.ivCommonTitleKefu.setOnClickListener(
                    v -> CustomerServiceLauncher.openCustomerService(this, "webview"));
        }
        webView = createWebView(binding.llPolicy, binding.wbLoading, binding.wbNoNet);
        // Whatever the caller put in "show_url" is loaded as given.
        webView.loadUrl(getIntent().getStringExtra("show_url"));
    }

    /**
     * A WebView in the given container that shows the loading view while a page loads and the
     * no-network view when the page cannot be reached. Built on the application context, so it
     * holds no reference to the activity.
     */
    public static WebView createWebView(LinearLayout container, LoadingViewBinding loading, CommonNoNetworkBinding noNet) {
        WebView webView = new WebView(container.getContext().getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view is attached to the container before its settings are made, so it fills the
        // container once the first page loads.
        container.addView(webView);
        WebSettings settings = webView.getSettings();
        // JavaScript is on for the server pages. LOAD_NO_CACHE fetches each page from the network.
        // The wide viewport and overview mode fit the page width to the screen, and a text zoom of
        // 100 keeps text at its page size whatever the system font scale.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only onPageStarted and onPageFinished change the loading view: it shows on each
                // start and hides on each finish.
                loading.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only host lookup, connect and timeout errors count as no network. The page is
                // swapped for about:blank to hide the WebView's own error page, and the no-network
                // view is shown.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    view.loadUrl("about:blank");
                    noNet.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
        return webView;
    }

    // Blank page, detach, then destroy
    public static void destroyWebView(WebView webView) {
        // A null WebView is ignored.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // destroy comes last, after the content is emptied and the view is removed from its
            // parent.
            webView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView(webView);
        // The field is cleared so the destroyed view is no longer held.
        webView = null;
    }
}
